/*
 * Marker subtype of ContextResolver with identical type bounds; it declares no methods of its own.
 */
package org.solnolio.slamprison.acf.contexts;

import org.solnolio.slamprison.acf.CommandExecutionContext;
import org.solnolio.slamprison.acf.CommandIssuer;

public interface IssuerOnlyContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>>  extends ContextResolver<T, C> {

}
