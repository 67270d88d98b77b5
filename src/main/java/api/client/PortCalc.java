/*
 * Computes sqrt(23562.5 * d^2 * n / ((L + k*d) * V)), with length and diameter divided by 10 and
 * an end correction k*d chosen by endType. The rectangular variant first turns its area into the
 * radius of a circle with the same area.
 */
package api.client;

public class PortCalc {
    public static float calcPortVelocity(float portLength, float portRadius, int endType, float boxVolume, int portCount) {
        float correction = 0.0F;
        // Returns 0 for a non-positive radius or length, or for an endType above 2; a negative
        // endType passes with no correction.
        if (!(portRadius <= 0.0F) && !(portLength <= 0.0F) && endType <= 2) {
            float length = portLength / 10.0F;
            float diameter = portRadius * 2.0F / 10.0F;
            float factor;
            if (endType != 0) {
                if (endType != 1) {
                    if (endType == 2) {
                        factor = 0.85F;
                        correction = diameter * factor;
                    }
                } else {
                    factor = 0.732F;
                    correction = diameter * factor;
                }
            } else {
                factor = 0.614F;
                correction = diameter * factor;
            }

            // Length 100, radius 25, endType 0, volume 50 and one port give 23562.5*25/(13.07*50)
            // ≈ 901, so about 30.
            return (float)Math.sqrt((double)(23562.5F * diameter * diameter * (float)portCount / ((length + correction) * boxVolume)));
        }

        return 0.0F;
    }

    public static float calcPortArea(float width, float height, float portLength, int endType, float boxVolume, int portCount) {
        if (!(width <= 0.0F) && !(height <= 0.0F) && !(portLength <= 0.0F) && endType <= 2) {
            double area = (double)(width * height);
            Double.isNaN(area);
            return calcPortVelocity(portLength, (float)Math.sqrt(area / 3.141592653589793), endType, boxVolume, portCount);
        }

        return 0.0F;
    }
}
