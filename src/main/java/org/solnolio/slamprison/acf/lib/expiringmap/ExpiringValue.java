package org.solnolio.slamprison.acf.lib.expiringmap;

/**
 * A value loaded by an {@link ExpiringEntryLoader}.
 */
public final class ExpiringValue<V> {
}
