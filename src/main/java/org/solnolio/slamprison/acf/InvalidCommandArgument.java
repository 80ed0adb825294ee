package org.solnolio.slamprison.acf;

/**
 * Thrown by a context resolver whose argument doesn't fit; its message is shown to the issuer.
 */
public class InvalidCommandArgument extends Exception {

    public InvalidCommandArgument(String message) {
        super(message);
    }
}
