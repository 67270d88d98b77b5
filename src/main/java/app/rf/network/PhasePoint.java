package app.rf.network;

/**
 * One point of the phase curve: the frequency and its unwrapped phase in radians, kept so the
 * next point can be unwrapped against it and phaseAt can read it back by index.
 */
public final class PhasePoint {
   private final double frequency;
   private final double phase;

   public PhasePoint(double frequency, double phase) {
      this.frequency = frequency;
      this.phase = phase;
   }

   public final double getPhase() {
      return this.phase;
   }
}
