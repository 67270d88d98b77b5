/*
 * Fragment counterpart of the activity Delegate. It adds onViewCreated and onDestroyView so the
 * view can be attached and detached apart from the fragment's own create and destroy.
 */
package app.mvp.delegate;

import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The fragment lifecycle steps that MvpFragment hands to its delegate.
 */
public abstract class DelegateBase<V extends MvpView, P extends MvpPresenter<V>> {

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onViewCreated(View view, Bundle savedInstanceState);

    public abstract void onDestroyView();

    public abstract void onDestroy();
}
