/*
 * Sets AppLifecycleManager's package-visible jobScheduler and sessionController from outside; both
 * must be set before its first activity resume.
 */
package com.ralderia.app;

import app.billing.TaskQueue;

import app.storage.EventBus;

public final class LifecycleManagerAccessor {

    public static void setJobScheduler(AppLifecycleManager instance, EventBus value) {
        instance.jobScheduler = value;
    }

    public static void setSessionController(AppLifecycleManager instance, TaskQueue value) {
        instance.sessionController = value;
    }

}
