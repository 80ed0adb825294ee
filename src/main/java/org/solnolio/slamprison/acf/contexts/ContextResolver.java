package org.solnolio.slamprison.acf.contexts;

import org.solnolio.slamprison.acf.CommandExecutionContext;
import org.solnolio.slamprison.acf.CommandIssuer;
import org.solnolio.slamprison.acf.InvalidCommandArgument;

/**
 * Functional interface, so a resolver can be a lambda from the execution context to the value. It
 * may return null where the value is optional.
 */
@FunctionalInterface
public interface ContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> {

    /**
     * Gets the context for the current command.
     *
     * @param context Command execution context
     *
     * @return The contextually obtained value [<em>OPTIONAL RETURN</em>]
     *
     * @throws InvalidCommandArgument if the provided arguments do not line up with this contexts expectations or aren't in the correct format.
     */
    T getContext(C context) throws InvalidCommandArgument;
}
