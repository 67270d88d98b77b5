/*
 * Lists the ways inch values can be shown, each tied to a fixed integer code. get() returns that
 * code and Finder.findByValue maps it back, and InchesViewMapper relies on findByValue for the
 * "inchesView" preference.
 */
package app.measure;

import app.binding2.Supplier;

public enum InchesView implements Supplier {
    decimal(0), fractional(1), fractionalDecimal(2);

    public static final Finder finder = new Finder();
    private final int value;

    @Override
    public Integer get() {
        return this.value;
    }

    public Integer getValue() {
        return get();
    }

    InchesView(int value) {
        this.value = value;
    }

    public static final class Finder {

        private Finder() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals
         * value. If nothing matches it returns null, so for example 3 gives null.
         */
        public final InchesView findByValue(final int value) {
            InchesView[] views = InchesView.values();
            int length = views.length;


            InchesView inchesView;
            for (int index = 0; index < length; ++index) {
                inchesView = views[index];
                if (inchesView.get().intValue() == value) {
                    return inchesView;
                }
            }

            inchesView = null;
            return inchesView;
        }
    }
}
