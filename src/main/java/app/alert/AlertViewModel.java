/*
 * Holds an alert dialog's texts and turns its two button clicks into events. The constructor
 * copies the title, message and both button captions from an AlertData into four LiveData fields
 * that the view can observe, each starting with the AlertData value. A positive or negative click
 * publishes a ButtonEvent on the inherited messages stream. The event carries the AlertData tag
 * and user info, so the receiver can tell which alert and which button produced it. AlertData is a
 * Serializable value holder with defaulting constructors, and ButtonType names the two buttons.
 */
package app.alert;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.MainViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlertViewModel extends MainViewModel {
    private final MutableLiveData<String> titleLive;
    private final MutableLiveData<String> messageLive;
    private final MutableLiveData<String> positiveLive;
    private final MutableLiveData<String> negativeLive;

    /**
     * Kept for the click handlers. The LiveData fields are only seeded from it, so later LiveData
     * changes do not alter the tag or user info that clicks send.
     */
    private final AlertData data;

    public AlertViewModel(@NotNull AlertData alertData, @NotNull Application app) {
        super(app);
        this.data = alertData;
        this.titleLive = new MutableLiveData<>(alertData.getTitle());
        this.messageLive = new MutableLiveData<>(alertData.getMessage());
        this.positiveLive = new MutableLiveData<>(alertData.getPositive());
        this.negativeLive = new MutableLiveData<>(alertData.getNegative());
    }

    public final MutableLiveData<String> getMessageLive() {
        return this.messageLive;
    }

    public final MutableLiveData<String> getNegativeLive() {
        return this.negativeLive;
    }

    public final MutableLiveData<String> getPositiveLive() {
        return this.positiveLive;
    }

    public final MutableLiveData<String> getTitleLive() {
        return this.titleLive;
    }

    public final void onPositiveClick() {
        // Every click emits a fresh event with the same tag and user info, and the subscriber uses
        // the tag to tell alerts apart.
        getMessages().onNext(new ButtonEvent(data.getTag(), ButtonType.Positive, data.getUserInfo()));
    }

    public final void onNegativeClick() {
        getMessages().onNext(new ButtonEvent(data.getTag(), ButtonType.Negative, data.getUserInfo()));
    }

    public static final class AlertData implements Serializable {
        private final String title;
        private final String message;
        private final String positive;
        private final String negative;
        private final int tag;
        private final Serializable userInfo;

        public AlertData() {
            // 63 is 0x3F, which sets all six mask bits, so every field takes its default: four
            // empty strings, tag 0 and null user info.
            this(null, null, null, null, 0, null, 63, null);
        }

        // Replaces every argument whose bit is set in mask by its default value.
        public AlertData(String title, String message, String positive, String negative, int tag, Serializable userInfo, int mask, DefaultConstructorMarker marker) {
            // Example: mask 0x11 gives title "" and tag 0, while message, both captions and user
            // info keep the passed values.
            this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : message, (mask & 4) != 0 ? "" : positive, (mask & 8) != 0 ? "" : negative,
                    (mask & 0x10) != 0 ? 0 : tag, (mask & 0x20) != 0 ? null : userInfo);
        }

        public AlertData(@NotNull String title, @NotNull String message, @NotNull String positive, @NotNull String negative, int tag, @Nullable Serializable userInfo) {
            this.title = title;
            this.message = message;
            this.positive = positive;
            this.negative = negative;
            this.tag = tag;
            this.userInfo = userInfo;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getNegative() {
            return this.negative;
        }

        public final String getPositive() {
            return this.positive;
        }

        public final int getTag() {
            return this.tag;
        }

        public final String getTitle() {
            return this.title;
        }

        public final Serializable getUserInfo() {
            return this.userInfo;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AlertData)) {
                return false;
            }
            AlertData alertData = (AlertData) other;
            // Fields are compared one by one. areEqual tolerates null, which matters only for the
            // nullable user info.
            return Intrinsics.areEqual(this.title, alertData.title) && Intrinsics.areEqual(this.message, alertData.message) && Intrinsics.areEqual(this.positive, alertData.positive) && Intrinsics.areEqual(this.negative, alertData.negative) && this.tag == alertData.tag && Intrinsics.areEqual(this.userInfo, alertData.userInfo);
        }

        public int hashCode() {
            // Combines the same six fields that equals compares with the usual multiplier of 31,
            // so equal AlertData have equal hashes. A null user info contributes 0, while the four
            // strings are dereferenced directly.
            int result = (((((((((this.title.hashCode() * 31) + this.message.hashCode()) * 31) + this.positive.hashCode()) * 31) + this.negative.hashCode()) * 31) + this.tag) * 31) + (this.userInfo == null ? 0 : this.userInfo.hashCode());
            return result;
        }

        public String toString() {
            return "AlertData(title=" + this.title + ", message=" + this.message + ", positive=" + this.positive + ", negative=" + this.negative + ", tag=" + this.tag + ", userInfo=" + this.userInfo + ')';
        }
    }

    public static final class ButtonEvent extends MainViewModel.ViewEvent {
        private final ButtonType button;

        public ButtonEvent(int tag, @NotNull ButtonType button, @Nullable Object userInfo) {
            // The tag and user info go into the base ViewEvent with 0 as its first argument. This
            // subclass only adds which button was pressed.
            super(0, tag, userInfo);
            this.button = button;
        }

        public final ButtonType getButton() {
            return this.button;
        }
    }

    public enum ButtonType {
        Positive,
        Negative
    }
}
