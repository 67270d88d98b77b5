package com.ralderia.ui.favorites;

import app.ui.base.AdsPresenter;

/**
 * Adds nothing to AdsPresenter. FavoritesActivity uses it as its presenter type.
 */
public class FavoritesPresenter extends AdsPresenter { }
