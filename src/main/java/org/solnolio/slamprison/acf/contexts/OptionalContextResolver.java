package org.solnolio.slamprison.acf.contexts;

import org.solnolio.slamprison.acf.CommandExecutionContext;
import org.solnolio.slamprison.acf.CommandIssuer;

/**
 * Context resolver, which will return null if no value is found in the command context.
 *
 * @param <T> Return type
 * @param <C> Context execution
 *
 */
public interface OptionalContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C>{

}
