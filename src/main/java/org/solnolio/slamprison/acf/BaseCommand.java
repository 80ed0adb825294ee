package org.solnolio.slamprison.acf;

/**
 * A command class: its annotated methods are found and run by the {@link BukkitCommandManager}.
 */
public abstract class BaseCommand {
}
