/*
 * Single-method callback: expired receives a key and its value, returning nothing.
 */
package org.solnolio.slamprison.acf.lib.expiringmap;

public interface ExpirationListener<K, V> {

    void expired(K key, V value);

}
