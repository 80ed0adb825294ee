/*
 * No-op MCTiming: startTiming returns this and stopTiming does nothing, both final.
 */
package org.solnolio.slamprison.acf.lib.timings;

class EmptyTiming extends MCTiming {
    @Override
    public final MCTiming startTiming() {
        return this;
    }

    @Override
    public final void stopTiming() {

    }
}
