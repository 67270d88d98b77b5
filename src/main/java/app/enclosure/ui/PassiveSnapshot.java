/*
 * Declares the state of a snapshot as RxJava subjects and single-shot streams, with methods that
 * copy that state to and from a SpeakerProject and list its presets. DefaultImpls supplies the
 * defaulted-argument form of setFrom. It works out includeMeta from a bit mask and then calls the
 * implementation's own setFrom.
 */
package app.enclosure.ui;

import app.model2.Driver;
import app.model2.SpeakerProject;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

public interface PassiveSnapshot {
    BehaviorSubject<Integer> getIndex();

    Single<Boolean> getActiveStream();

    Single<Boolean> getEnabledStream();

    BehaviorSubject<Boolean> getOn();

    BehaviorSubject<Boolean> getEnabledFlag();

    BehaviorSubject<Boolean> getDirty();

    BehaviorSubject<Boolean> getMuted();

    BehaviorSubject<Boolean> getArmed();

    BehaviorSubject<Double> getLevel();

    BehaviorSubject<Double> getScale();

    BehaviorSubject<Double> getRatio();

    BehaviorSubject<Boolean> getVisible();

    BehaviorSubject<Boolean> getLocked();

    BehaviorSubject<String> getTitle();

    void setLevel(Driver source, int key);

    void writeTo(SpeakerProject data);

    void setFrom(SpeakerProject data, boolean includeMeta);

    List<ProjectData> getPresets();

    /** The slip tool's name for getPresets. */
    default List<ProjectData> getProjects() {
        // Adds no behaviour of its own, so overriding getPresets also changes what getProjects
        // returns.
        return getPresets();
    }

    final class DefaultImpls {
        // includeMeta defaults to false when bit 2 of the mask is set
        public static void setFrom$default(PassiveSnapshot snapshot, SpeakerProject data, boolean includeMeta, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setFrom");
            }
            // With mask 2, an includeMeta of true still becomes false. With mask 0 the caller's
            // value passes through unchanged.
            snapshot.setFrom(data, (mask & 2) != 0 ? false : includeMeta);
        }
    }
}
