/*
 * Three label display modes, each holding an integer code returned by Supplier.get. LOOKUP maps a
 * code back to its mode by scanning every constant.
 */
package app.measure;

import app.binding2.Supplier;

public enum LabelMode implements Supplier {
    none(0),
    labels(1),
    measures(2);
    
    public static final LabelModeLookup LOOKUP = new LabelModeLookup();

    private final int value;

    private LabelMode(int i2) {
        this.value = i2;
    }

    @Override // app.binding2.Supplier
    public Integer get() {
        return Integer.valueOf(this.value);
    }

    public static final class LabelModeLookup {
        private LabelModeLookup() {
        }

        /**
         * Linear scan over none, labels and measures comparing codes 0, 1 and 2. A code such as 5
         * matches nothing and returns null rather than throwing, so callers must handle null.
         */
        public final LabelMode fromValue(int i2) {
            LabelMode[] values = LabelMode.values();
            for (LabelMode labelMode : values) {
                if (labelMode.get().intValue() == i2) {
                    return labelMode;
                }
            }
            return null;
        }
    }
}
