/*
 * Presenter for the favorites screen, inheriting all behavior from AdsPresenter.
 */
package com.ralderia.ui.favorites;

import app.ui.base.AdsPresenter;
import app.ui.base.AdsView;

public class FavoritesPresenter extends AdsPresenter<AdsView> { }
