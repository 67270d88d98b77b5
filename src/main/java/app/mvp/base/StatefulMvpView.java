package app.mvp.base;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A {@link StatefulPresenterView} that works with a {@link Bundle}.
 */
public interface StatefulMvpView<V extends MvpView> extends StatefulPresenterView<V> {

    /**
     * Supplies the given arguments.
     *
     * @param args the arguments
     * @return the resulting state
     */
    StatefulMvpView<V> withArguments(Bundle args);

    /**
     * Saves this state into the given bundle.
     *
     * @param out Bundle to save this state to
     */
    void saveState(Bundle out);
}
