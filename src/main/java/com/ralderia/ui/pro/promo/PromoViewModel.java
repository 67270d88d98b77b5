/*
 * Lets a screen report an outcome to its view: sendSuccess posts code 1000 and sendFailure posts
 * 1001, the same codes ProListViewModel and LimitedProStore use. The values are also exposed as
 * public fields, static getters and Companion getters, all reading the same private constants.
 */
package com.ralderia.ui.pro.promo;

import android.app.Application;

import app.ui.base.MainViewModel;

import org.jetbrains.annotations.NotNull;

public final class PromoViewModel extends MainViewModel {
    private final static int SUCCESS_CODE = 1000;
    private final static int FAILURE_CODE = 1001;
    /** The codes under the names the Kotlin screens match them by. */
    public static final int successCode = SUCCESS_CODE;
    public static final int failureCode = FAILURE_CODE;
    public static final PromoViewModel.Companion Companion = new PromoViewModel.Companion();

    public PromoViewModel(@NotNull Application app) {
        super(app);
    }

    public final void sendSuccess() {
        sendMessageToViewDefault(this, SUCCESS_CODE, (Object)null, 2, (Object)null);
    }

    public final void sendFailure() {
        sendMessageToViewDefault(this, FAILURE_CODE, (Object)null, 2, (Object)null);
    }

    public static final int getSUCCESS_CODE() {
        return SUCCESS_CODE;
    }

    public static final int getFAILURE_CODE() {
        return FAILURE_CODE;
    }

    /**
     * Single instance kept in the Companion field; its private constructor allows no other.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getSuccessCode() {
            return PromoViewModel.SUCCESS_CODE;
        }

        public final int getFailureCode() {
            return PromoViewModel.FAILURE_CODE;
        }
    }
}
