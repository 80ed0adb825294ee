package org.solnolio.slamprison.acf;

/**
 * Whoever typed the command.
 */
public interface CommandIssuer {

    /**
     * @return the platform's own sender behind this issuer
     */
    <T> T getIssuer();
}
