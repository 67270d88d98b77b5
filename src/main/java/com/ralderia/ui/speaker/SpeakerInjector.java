/*
 * Fills the package-private collaborators of SpeakerPresenter from outside its constructor. Each
 * static method writes one field, and all three must run before the presenter subscribes or loads.
 */
package com.ralderia.ui.speaker;

import app.enclosure.ui.PassiveSnapshot;
import app.billing.FavoriteRepository;
import app.billing.ProjectDataSource;

public final class SpeakerInjector {

    public static void injectNavigator(SpeakerPresenter instance, PassiveSnapshot navigator) {
        instance.navigator = navigator;
    }

    public static void injectFavorStore(SpeakerPresenter instance, FavoriteRepository favorStore) {
        instance.favorStore = favorStore;
    }

    public static void injectSpeakerStore(SpeakerPresenter instance, ProjectDataSource speakerStore) {
        instance.speakerStore = speakerStore;
    }

}
