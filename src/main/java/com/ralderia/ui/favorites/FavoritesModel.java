/*
 * View state for the favorites screen, adding nothing to ViewState.
 */
package com.ralderia.ui.favorites;

import app.ui.base.AdsView;
import app.ui.base.ViewState;

public class FavoritesModel extends ViewState<AdsView> { }
