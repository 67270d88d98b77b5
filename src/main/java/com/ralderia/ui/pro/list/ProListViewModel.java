/*
 * Lets a screen tell its view how something ended: sendSuccess posts code 1000 and sendFailure
 * posts 1001 through the base model's messaging. These are the same values LimitedProStore and
 * PromoViewModel use. The codes are also readable as public fields, static getters and Companion
 * getters, all backed by the same two private constants.
 */
package com.ralderia.ui.pro.list;

import android.app.Application;

import app.ui.base.MainViewModel;

import org.jetbrains.annotations.NotNull;

public final class ProListViewModel extends MainViewModel {
    private final static int SUCCESS_CODE = 1000;
    private final static int FAILURE_CODE = 1001;
    /** The codes under the names the Kotlin screens match them by. */
    public static final int successCode = SUCCESS_CODE;
    public static final int failureCode = FAILURE_CODE;
    public static final Companion Companion = new Companion();

    public ProListViewModel(@NotNull Application app) {
        super(app);
    }

    public final void sendFailure() {
        sendMessageToViewDefault(this, FAILURE_CODE, (Object)null, 2, (Object)null);
    }

    public final void sendSuccess() {
        sendMessageToViewDefault(this, SUCCESS_CODE, (Object)null, 2, (Object)null);
    }

    public static final int getSUCCESS_CODE() {
        return SUCCESS_CODE;
    }

    public static final int getFAILURE_CODE() {
        return FAILURE_CODE;
    }

    /**
     * Only one instance exists, held in the Companion field; the private constructor blocks
     * others.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getSuccessCode() {
            return ProListViewModel.SUCCESS_CODE;
        }

        public final int getFailureCode() {
            return ProListViewModel.FAILURE_CODE;
        }
    }
}
