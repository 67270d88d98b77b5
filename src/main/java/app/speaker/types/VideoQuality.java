/*
 * String-coded enum: get() returns the raw label, which lets it fill Supplier<String> for
 * BaseBinder.bindEnumList. companion.fromRawValue maps a label back and never returns null,
 * falling back to QualityUnknown when no label matches.
 */
package app.speaker.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum VideoQuality implements Supplier<String> {
    Quality360p("360p"),
    Quality540p("540p"),
    Quality640p("640p"),
    Quality720p("720p"),
    Quality960p("960p"),
    Quality1080p("1080p"),
    QualityUnknown("unknown");

    public static final Companion companion = new Companion(null);
    /**
     * The label stored by bindEnumList and matched by fromRawValue; each constant has a distinct
     * one.
     */
    private final String rawValue;

    VideoQuality(String str) {
        this.rawValue = str;
    }

    @Override
    public String get() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null argument is rejected before the scan; the comparison is exact and case-sensitive,
         * so "720p" gives Quality720p while "720P" gives QualityUnknown, as does "unknown" itself.
         */
        public final VideoQuality fromRawValue(String str) {
            Intrinsics.checkNotNullParameter(str, "rawValue");
            VideoQuality[] values = VideoQuality.values();
            int length = values.length;
            int i = 0;
            VideoQuality videoQuality = null;
            while (true) {
                if (i >= length) {
                    break;
                }

                VideoQuality quality = values[i];
                i++;
                // Intrinsics.areEqual is a null-tolerant equals, so two identical labels match
                // even when they are different String instances.
                if (Intrinsics.areEqual(quality.get(), str)) {
                    videoQuality = quality;
                    break;
                }
            }

            return videoQuality != null ? videoQuality : app.speaker.types.VideoQuality.QualityUnknown;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
