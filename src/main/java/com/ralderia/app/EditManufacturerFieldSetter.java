/*
 * Puts the given ManufacturerRepository into the activity's manufacturerRepository field from
 * outside the activity.
 */
package com.ralderia.app;

import app.billing.ManufacturerRepository;

public final class EditManufacturerFieldSetter {
  public static void setManufacturerState(EditManufacturerActivity f,
      ManufacturerRepository state) {
    f.manufacturerRepository = state;
  }
}
