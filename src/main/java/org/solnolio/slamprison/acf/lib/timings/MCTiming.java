package org.solnolio.slamprison.acf.lib.timings;

/**
 * Times a piece of work between startTiming and stopTiming.
 */
public abstract class MCTiming {
    public abstract MCTiming startTiming();

    public abstract void stopTiming();
}
