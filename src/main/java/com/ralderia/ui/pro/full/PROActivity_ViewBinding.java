package com.ralderia.ui.pro.full;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;
import com.ralderia.classes.PagerViewIndicator;

/**
 * Binds PROActivity's view fields from the inflated layout and wires the clicks. Buy calls Buy(),
 * Close calls Close(), and both CheckPurchase and Restore call checkPurchase(). findRequiredView
 * fails when an id is missing, and the quoted text names the affected field or method. Each
 * clicked view is kept so that unbind can detach its listener. Clicks go through
 * DebouncingOnClickListener rather than straight to the activity. unbind works once; a second call
 * throws IllegalStateException.
 */
public class PROActivity_ViewBinding implements Unbinder {

    private PROActivity target;

    private View buyView;
    private View closeView;
    private View checkPurchaseView;
    private View restoreView;

    public PROActivity_ViewBinding(PROActivity target, View source) {
        this.target = target;
        target.rPager = Utils.findRequiredViewAsType(source, R.id.Pager, "field 'rPager'", ViewPager.class);
        target.rPages = Utils.findRequiredViewAsType(source, R.id.Pages, "field 'rPages'", PagerViewIndicator.class);

        // The Buy view serves as both a field and a click target, so it is found once, cast to
        // Button for the field, and kept for its listener.
        View buyRes = Utils.findRequiredView(source, R.id.Buy, "field 'rBuy' and method 'Buy'");
        target.rBuy = Utils.castView(buyRes, R.id.Buy, "field 'rBuy'", Button.class);
        buyView = buyRes;
        buyRes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Buy();
            }
        });

        target.noPaymentView = Utils.findRequiredView(source, R.id.NoPayment, "field 'noPaymentView'");
        target.noPaymentText = Utils.findRequiredViewAsType(source, R.id.NoPaymentText, "field 'noPaymentText'", TextView.class);

        View closeRes = Utils.findRequiredView(source, R.id.Close, "method 'Close'");
        closeView = closeRes;
        closeRes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Close();
            }
        });

        View checkPurchaseRes = Utils.findRequiredView(source, R.id.CheckPurchase, "method 'checkPurchase'");
        checkPurchaseView = checkPurchaseRes;
        checkPurchaseRes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkPurchase();
            }
        });

        // Restore triggers the same unforced check as CheckPurchase.
        View restoreRes = Utils.findRequiredView(source, R.id.Restore, "method 'checkPurchase'");
        restoreView = restoreRes;
        restoreRes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkPurchase();
            }
        });
    }

    @Override
    public void unbind() {
        PROActivity bound = this.target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so any later unbind takes the exception branch.
            this.target = null;
            bound.rPager = null;
            bound.rPages = null;
            bound.rBuy = null;
            bound.noPaymentView = null;
            bound.noPaymentText = null;
            // Removing the listeners stops the views from still referring to the activity through
            // the click handlers.
            this.buyView.setOnClickListener(null);
            this.buyView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.checkPurchaseView.setOnClickListener(null);
            this.checkPurchaseView = null;
            this.restoreView.setOnClickListener(null);
            this.restoreView = null;
        }
    }
}
