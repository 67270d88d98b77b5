/*
 * Lists the parameter kinds, each carrying a string code, and finds a kind from its code through
 * the companion's get.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ParamKind implements Supplier {
    afr("afr"),
    spl("spl"),
    pfr("pfr"),
    td("td"),
    excursion("excursion"),
    excursionPassive("excursionPassive"),
    imp("imp"),
    vav("vav"),
    vav1("vav1"),
    /**
     * The two max kinds use all-lowercase codes, so get("maxSpl") finds nothing while
     * get("maxspl") finds maxSpl.
     */
    maxSpl("maxspl"),
    maxPow("maxpow");

    public static final ParamKind.Companion Companion = new ParamKind.Companion(null);
    private final String value;

    private ParamKind(String value) {
        this.value = value;
    }

    @Override
    public String get() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares codes with Kotlin's null-aware equality, so a null argument matches no kind and
         * the case must match exactly.
         */
        public final ParamKind get(String rawValue) {
            for (ParamKind kind : ParamKind.values()) {
                if (Intrinsics.areEqual(kind.get(), rawValue)) {
                    return kind;
                }
            }

            // Returns null for an unknown code rather than a default kind, so callers must check
            // the result.
            return (ParamKind) null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
