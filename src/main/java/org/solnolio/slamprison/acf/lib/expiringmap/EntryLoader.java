/*
 * Single-method interface: load maps a key K to a value V.
 */
package org.solnolio.slamprison.acf.lib.expiringmap;

public interface EntryLoader<K, V> {

    V load(K key);

}
