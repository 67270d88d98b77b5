/*
 * Stores the given repository in the presenter's package-private field, replacing any earlier one.
 */
package com.ralderia.ui.filter;

import app.billing.SpeakerRepository2;

public final class FilterPresenterInjector {
    public static void injectRepository(FilterPresenter instance, SpeakerRepository2 repository) {
        instance.repository = repository;
    }
}
