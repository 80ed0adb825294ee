/*
 * Single-method interface: load maps a key to an ExpiringValue wrapping V.
 */
package org.solnolio.slamprison.acf.lib.expiringmap;

public interface ExpiringEntryLoader<K, V> {
    ExpiringValue<V> load(K key);
}
