/*
 * Immutable value object holding six simulation settings, three of which are on/off switches for
 * port, box and radiation simulation. The second constructor fills some of those switches with
 * fixed values chosen by mask bits before delegating to the first. equals, hashCode and toString
 * all cover the same six fields in the same order, so two instances with equal fields are
 * interchangeable as map keys.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable configuration container that groups simulation settings.
 */
public final class SimulationConfiguration {

    private final boolean interiorEnable;
    private final double interiorFreq;
    private final int interiorRise;
    private final boolean portSimulation;
    private final boolean boxSimulation;
    private final boolean radiationSimulation;

    /**
     * @param interiorEnable whether interior modelling is enabled
     * @param portSimulation whether the port is simulated
     * @param boxSimulation whether the enclosure is simulated
     * @param radiationSimulation whether radiation is simulated
     */
    public SimulationConfiguration(
            boolean interiorEnable,
            double interiorFreq,
            int interiorRise,
            boolean portSimulation,
            boolean boxSimulation,
            boolean radiationSimulation
    ) {
        this.interiorEnable = interiorEnable;
        this.interiorFreq = interiorFreq;
        this.interiorRise = interiorRise;
        this.portSimulation = portSimulation;
        this.boxSimulation = boxSimulation;
        this.radiationSimulation = radiationSimulation;
    }

    /**
     * Bits 8, 0x10 and 0x20 of {@code mask} select the defaults for the last three flags.
     */
    public SimulationConfiguration(
            boolean interiorEnable,
            double interiorFreq,
            int interiorRise,
            boolean portSimulation,
            boolean boxSimulation,
            boolean radiationSimulation,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Bit 8 forces portSimulation to true, 0x10 forces boxSimulation to false and 0x20 forces
        // radiationSimulation to false; the first three arguments always pass straight through.
        // For example mask 0x18 gives port true, box false, and radiation as passed.
        this(
                interiorEnable,
                interiorFreq,
                interiorRise,
                (mask & 8) != 0 ? true : portSimulation,
                (mask & 0x10) != 0 ? false : boxSimulation,
                (mask & 0x20) != 0 ? false : radiationSimulation
        );
    }

    public boolean isBoxSimulation() {
        return boxSimulation;
    }

    public boolean isInteriorEnable() {
        return interiorEnable;
    }

    public double getInteriorFreq() {
        return interiorFreq;
    }

    public int getInteriorRise() {
        return interiorRise;
    }

    public boolean isPortSimulation() {
        return portSimulation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimulationConfiguration)) return false;

        SimulationConfiguration other = (SimulationConfiguration) o;
        if (interiorEnable != other.interiorEnable) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below and keeps equals and hashCode consistent.
        if (Double.compare(interiorFreq, other.interiorFreq) != 0) return false;
        if (interiorRise != other.interiorRise) return false;
        if (portSimulation != other.portSimulation) return false;
        if (boxSimulation != other.boxSimulation) return false;
        return radiationSimulation == other.radiationSimulation;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, booleans counting as 1 or 0.
        int result = interiorEnable ? 1 : 0;
        result = result * 31 + Double.hashCode(interiorFreq);
        result = result * 31 + interiorRise;
        result = result * 31 + (portSimulation ? 1 : 0);
        result = result * 31 + (boxSimulation ? 1 : 0);
        result = result * 31 + (radiationSimulation ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SimulationConfiguration(interiorEnable=" + interiorEnable + ", interiorFreq=" + interiorFreq
                + ", interiorRise=" + interiorRise + ", portSimulation=" + portSimulation
                + ", boxSimulation=" + boxSimulation + ", radiationSimulation=" + radiationSimulation + ")";
    }
}
