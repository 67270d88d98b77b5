/*
 * Measures wall-clock milliseconds from construction or from the latest start() call and prints
 * them to standard output.
 */
package app.binding2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Prints the time elapsed since creation or since the last start() call.
 */
public final class StopWatch {
    private long startTime;
    private final String label;

    /**
     * Does not reset startTime, so repeated calls report cumulative time; e.g. start at 1000 ms
     * and a call at 1250 ms prints "TimeCount - label - 250 ms".
     */
    public final StopWatch logElapsed() {
        long elapsed = System.currentTimeMillis() - this.startTime;
        String message = "TimeCount - " + this.label + " - " + elapsed + " ms";
        System.out.println(message);
        return this;
    }

    public final StopWatch start() {
        this.startTime = System.currentTimeMillis();
        return this;
    }

    /**
     * Calls start() so that startTime is set before any logElapsed call.
     */
    public StopWatch(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.label = name;
        this.start();
    }
}
