package org.solnolio.slamprison.acf.contexts;

import org.solnolio.slamprison.acf.CommandExecutionContext;
import org.solnolio.slamprison.acf.CommandIssuer;

/**
 * Grants access to the contextually supplied {@link CommandIssuer} in addition to the context arguments.
 *
 */
public interface IssuerAwareContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C> {

}
