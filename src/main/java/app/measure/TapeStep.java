/*
 * Lists the inch tape subdivisions, with codes 0 to 3 in declaration order. get() returns the code
 * and Finder.findByValue maps it back. InchesStepMapper relies on this finder for the "inchesStep"
 * preference, and TapeStepFractions gives each constant its fraction.
 */
package app.measure;

import app.binding2.Supplier;

public enum TapeStep implements Supplier {
    eight(0), sixteen(1), thirtythree(2), sixtyfour(3);

    public static final Finder finder = new Finder();
    private final int value;

    @Override
    public Integer get() {
        return this.value;
    }

    public Integer getValue() {
        return get();
    }

    TapeStep(int value) {
        this.value = value;
    }

    public static final class Finder {

        private Finder() {
        }

        /**
         * Returns the first constant whose code matches value, and null for any code outside 0 to
         * 3, such as 4.
         */
        public final TapeStep findByValue(final int value) {
            TapeStep[] steps = TapeStep.values();
            int length = steps.length;


            TapeStep tapeStep;
            for (int index = 0; index < length; ++index) {
                tapeStep = steps[index];
                if (tapeStep.get().intValue() == value) {
                    return tapeStep;
                }
            }

            tapeStep = null;
            return tapeStep;
        }
    }
}
