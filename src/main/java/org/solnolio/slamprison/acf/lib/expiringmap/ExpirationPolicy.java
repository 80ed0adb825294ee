package org.solnolio.slamprison.acf.lib.expiringmap;

/**
 * Policy which defines how elements in the map will expire.
 */
public enum ExpirationPolicy {
    /**
     * Will expire the values after the given expiration time since the last time they were accessed/put.
     */
    ACCESSED,

    /**
     * Will expire the values after the given expiration time since they were added to the map.
     */
    CREATED
}
