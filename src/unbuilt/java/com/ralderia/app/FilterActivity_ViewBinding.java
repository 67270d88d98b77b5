/*
 * Connects FilterActivity to its layout: the constructor stores MainContent and Preloader in the
 * activity's fields and sends clicks on DiamsLab, CoilsNumLab and CoilsReLab to activity.onClick
 * through debouncing listeners. unbind undoes all of it and can run once per binding.
 */
package com.ralderia.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterActivity_ViewBinding implements Unbinder
{
    private FilterActivity activity;
    private View diamsLabView;
    private View coilsNumLabView;
    private View coilsReLabView;

    /**
     * Each findRequiredView call fails with the given description when its id is absent from
     * source, so the layout must contain all five views.
     */
    @UiThread
    public FilterActivity_ViewBinding(FilterActivity activity, View source)
    {
        this.activity = activity;
        activity.rMainContent = Utils.findRequiredView(source, R.id.MainContent, "field 'rMainContent'");
        activity.rPreloader = Utils.findRequiredView(source, R.id.Preloader, "field 'rPreloader'");

        // The label views are kept in fields so unbind can detach their listeners.
        View view0 = Utils.findRequiredView(source, R.id.DiamsLab, "method 'onClick'");
        diamsLabView = view0;
        // DebouncingOnClickListener drops clicks that follow too soon after a handled one, so a
        // quick double tap opens FilterExtendActivity once.
        view0.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClick(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.CoilsNumLab, "method 'onClick'");
        coilsNumLabView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.CoilsReLab, "method 'onClick'");
        coilsReLabView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                activity.onClick(v);
            }
        });
    }

    /**
     * The activity reference is cleared first, so a second call finds null and throws; fields and
     * listeners are then released.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        FilterActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.rMainContent = null;
        activity.rPreloader = null;

        diamsLabView.setOnClickListener(null);
        diamsLabView = null;

        coilsNumLabView.setOnClickListener(null);
        coilsNumLabView = null;

        coilsReLabView.setOnClickListener(null);
        coilsReLabView = null;
    }
}
