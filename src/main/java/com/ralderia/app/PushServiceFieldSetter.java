/*
 * Puts the given SyncController into the service's rSyncService field.
 */
package com.ralderia.app;

import app.billing.SyncController;

public final class PushServiceFieldSetter {
  public static void setMessageState(PushFirebaseMessagingService f, SyncController state) {
    f.rSyncService = state;
  }
}
