package org.solnolio.slamprison.acf.contexts;

import org.solnolio.slamprison.acf.CommandExecutionContext;
import org.solnolio.slamprison.acf.CommandIssuer;

/**
 * @deprecated use {@link IssuerAwareContextResolver}
 */
@Deprecated
public interface SenderAwareContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends IssuerAwareContextResolver<T, C> {
}
