package org.solnolio.slamprison.acf;

import java.util.List;

/**
 * What a context resolver reads from: the issuer and the arguments not yet taken.
 */
public class CommandExecutionContext<CEC extends CommandExecutionContext<CEC, I>, I extends CommandIssuer> {
    private final I issuer;
    private final List<String> args;

    CommandExecutionContext(I issuer, List<String> args) {
        this.issuer = issuer;
        this.args = args;
    }

    public I getIssuer() {
        return issuer;
    }

    /**
     * @return the next argument, taken from those left, or null where none is left
     */
    public String popFirstArg() {
        return args.isEmpty() ? null : args.remove(0);
    }
}
