/*
 * Lists the unit systems, each tied to an integer code (metric 0, imperial 1). get() returns that
 * code and Finder.findByValue maps it back, and SystemMapper uses findByValue when the "system"
 * preference is read.
 */
package app.measure;

import app.binding2.Supplier;

public enum MeasureSystem implements Supplier {
    metric(0), imperial(1);

    public static final Finder finder = new Finder();
    private final int value;

    @Override
    public Integer get() {
        return this.value;
    }

    public Integer getValue() {
        return get();
    }

    MeasureSystem(int value) {
        this.value = value;
    }

    public static final class Finder {

        private Finder() {
        }

        /**
         * Linear scan over values() that returns the constant whose code equals value, or null for
         * any other number such as 2.
         */
        public final MeasureSystem findByValue(final int value) {
            MeasureSystem[] systems = MeasureSystem.values();
            int length = systems.length;


            MeasureSystem varient;
            for (int index = 0; index < length; ++index) {
                varient = systems[index];
                if (varient.get().intValue() == value) {
                    return varient;
                }
            }

            varient = null;
            return varient;
        }
    }
}
