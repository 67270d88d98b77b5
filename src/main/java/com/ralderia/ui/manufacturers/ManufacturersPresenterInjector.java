/*
 * Static setters that fill ManufacturersPresenter's two package-private repository fields; both
 * must run before subscribeEvents, whose first page request uses manufacturerApi.
 */
package com.ralderia.ui.manufacturers;

import app.billing.ManufacturerRepository;
import app.billing.ProjectDataSource;

public final class ManufacturersPresenterInjector
{
    public static void setManufacturerApi(ManufacturersPresenter presenter, ManufacturerRepository manufacturerApi)
    {
        presenter.manufacturerApi = manufacturerApi;
    }

    public static void setProductApi(ManufacturersPresenter presenter, ProjectDataSource productApi)
    {
        presenter.productApi = productApi;
    }
}
