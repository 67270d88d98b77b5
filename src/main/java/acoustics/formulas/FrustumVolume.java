package acoustics.formulas;

public final class FrustumVolume {
   public static final FrustumVolume INSTANCE = new FrustumVolume();

   private FrustumVolume() {}

   // h / 3 * (A1 + A2 + sqrt(A1 * A2)), scaled down by 1e6
   public final double truncatedConeVolume(double area1, double area2, double height) {
      // With both areas 100 and height 30 this gives 30 / 3 * 300 / 1e6 = 0.003.
      return height * 0.33333333333333331 * (area1 + area2 + Math.sqrt(area1 * area2)) / 1000000.0;
   }
}
