/*
 * Wraps a Driver as a list item that exposes two LiveData values: a display name, built once from
 * the manufacturer name, a space and the model name, and a preview state that starts as an empty
 * string. In dispose, after the base teardown, the item checks whether the parent view model is
 * still reachable through the weak reference. If it is, the item starts a 256 by 256 image
 * download of the driver's preview URL and binds the result into previewState.
 */
package com.ralderia.ui.main.design;

import androidx.lifecycle.MutableLiveData;

import app.model2.Driver;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import com.ralderia.classes.util.RxLiveDataKt;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class SpeakerItem extends WeakViewItem {
    private final MutableLiveData<String> name;

    private final MutableLiveData<String> previewState;

    private final Driver speaker;

    public SpeakerItem(@NotNull Driver speaker, @NotNull MainViewModel parent) {
        super(null, parent, 1, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speaker, "speaker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        this.speaker = speaker;
        StringBuilder sb = new StringBuilder();
        sb.append(speaker.getManufName());
        sb.append(" ");
        sb.append(speaker.getName());
        // The name is fixed at construction, so later changes to the driver's names do not reach
        // this LiveData.
        this.name = new MutableLiveData<>(sb.toString());
        this.previewState = new MutableLiveData<>("");
    }

    @Override
    public void dispose() {
        super.dispose();
        // The parent is held only weakly, so it may already be gone; in that case no download is
        // started and previewState keeps its current value.
        MainViewModel mainViewModel = null;
        WeakReference weakReference = getViewRef();
        if (weakReference != null) {
            mainViewModel = (MainViewModel) weakReference.get();
        }
        MainViewModel mainViewModel2 = mainViewModel;
        if (mainViewModel2 != null) {
            String url256 = this.speaker.getPreviewUrl();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url256, "speaker.getPreviewUrl()");
            // The subscription is stored through setSubscription and read back just below, so the
            // base class and the parent both hold the same Disposable.
            setSubscription(RxLiveDataKt.bindToLiveData(mainViewModel2.RxDownloadImage(url256, 256, 256), this.previewState));
            Disposable subscription = getSubscription();
            // Asserts that the value just stored can be read back; Intrinsics.checkNotNull throws
            // a NullPointerException if it cannot.
            kotlin.jvm.internal.Intrinsics.checkNotNull(subscription);
            // Registering the subscription with the parent's service disposables ties the download
            // to that collection as well as to this item.
            mainViewModel2.getServiceDisposables().add(subscription);
        }
    }

    @NotNull
    public final MutableLiveData<String> getPreviewState() {
        return this.previewState;
    }

    @NotNull
    public final MutableLiveData<String> getName() {
        return this.name;
    }

    @NotNull
    public final Driver getSpeaker() {
        return this.speaker;
    }
}
