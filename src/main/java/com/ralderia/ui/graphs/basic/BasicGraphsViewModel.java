/*
 * GraphsViewModel variant that passes its constructor arguments through unchanged and adds no
 * behavior of its own.
 */
package com.ralderia.ui.graphs.basic;

import android.app.Application;

import app.model2.SpeakerProject;

import com.ralderia.ui.graphs.GraphsViewModel;

public final class BasicGraphsViewModel extends GraphsViewModel {

    public BasicGraphsViewModel(Application app, SpeakerProject project, int mode) {
        super(app, project, mode);
    }

    @Override
    public void startObservers() {
        // Only delegates; the parent sets up every observer.
        super.startObservers();
    }
}
