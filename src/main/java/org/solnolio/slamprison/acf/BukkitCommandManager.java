/*
 * Connects annotated command classes to Bukkit commands. registerCommand puts an executor on the
 * plugin.yml command named by the class's alias. Each typed line then goes through execute.
 * execute picks a method by the first argument or falls back to the Default one, checks its
 * permission node, and fills its parameters in order from the resolver map built in the
 * constructor. All resolvers of one run share a context that takes arguments from the front of one
 * mutable list, so each parameter sees only what earlier ones left.
 */
package org.solnolio.slamprison.acf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.solnolio.slamprison.acf.annotation.CommandAlias;
import org.solnolio.slamprison.acf.annotation.CommandPermission;
import org.solnolio.slamprison.acf.annotation.Default;
import org.solnolio.slamprison.acf.annotation.Subcommand;
import org.solnolio.slamprison.acf.annotation.Syntax;
import org.solnolio.slamprison.acf.contexts.ContextResolver;
import org.solnolio.slamprison.acf.contexts.IssuerOnlyContextResolver;
import org.solnolio.slamprison.acf.contexts.OptionalContextResolver;

/**
 * Hands each registered command to the server, and runs the method that a typed command picks,
 * with each parameter resolved by the context resolver registered for its type.
 */
public class BukkitCommandManager {
    private final JavaPlugin plugin;
    /**
     * Looked up by the exact declared parameter type, so a subtype or supertype of a key does not
     * match.
     */
    private final Map<Class<?>, ContextResolver<?, BukkitCommandExecutionContext>> contexts = new HashMap<>();

    public BukkitCommandManager(JavaPlugin plugin) {
        this.plugin = plugin;
        // Takes no argument, and as an issuer-only resolver it is still resolved when no arguments
        // are left.
        contexts.put(CommandSender.class, (IssuerOnlyContextResolver<CommandSender, BukkitCommandExecutionContext>) c -> c.getIssuer().getIssuer());
        contexts.put(Player.class, c -> {
            // Consumes one argument and looks it up among online players; for example, /rankup
            // force Bob with Bob offline ends in "Error: No player matching Bob is online." to the
            // sender.
            String name = c.popFirstArg();
            Player player = plugin.getServer().getPlayerExact(name);
            if (player == null) {
                throw new InvalidCommandArgument("No player matching " + name + " is online.");
            }
            return player;
        });
    }

    /**
     * Registers the command under the name that its {@link CommandAlias} gives, as plugin.yml lists it.
     */
    public void registerCommand(BaseCommand command) {
        // A class without CommandAlias, or an alias that plugin.yml does not list, gives null here
        // and registering then throws, so both must be present.
        String name = command.getClass().getAnnotation(CommandAlias.class).value();
        plugin.getCommand(name).setExecutor((sender, cmd, label, args) -> {
            // Arrays.asList is fixed-size; the ArrayList copy lets execute and popFirstArg remove
            // the arguments they take.
            execute(command, name, sender, new ArrayList<>(Arrays.asList(args)));
            // Returning true keeps Bukkit from also sending the plugin.yml usage text, since
            // errors are already reported here.
            return true;
        });
    }

    private void execute(BaseCommand command, String name, CommandSender sender, List<String> args) {
        Method found = null;
        // getMethods has no fixed order. A matching Subcommand ends the loop and drops its word,
        // so /rankup force Steve leaves [Steve]. A Default method is only kept as the fallback,
        // and a later one replaces it.
        for (Method method : command.getClass().getMethods()) {
            Subcommand subcommand = method.getAnnotation(Subcommand.class);
            if (subcommand != null && !args.isEmpty() && subcommand.value().equalsIgnoreCase(args.get(0))) {
                args.remove(0);
                found = method;
                break;
            } else if (method.isAnnotationPresent(Default.class)) {
                found = method;
            }
        }

        CommandPermission permission = found.getAnnotation(CommandPermission.class);
        // Checked before any argument is resolved, so a denied sender gets neither a usage line
        // nor a player error.
        if (permission != null && !sender.hasPermission(permission.value())) {
            sender.sendMessage("I'm sorry, but you do not have permission to perform this command.");
            return;
        }

        BukkitCommandExecutionContext context = new BukkitCommandExecutionContext(new BukkitCommandIssuer(sender), args);
        Object[] values = new Object[found.getParameterCount()];
        try {
            for (int i = 0; i < values.length; i++) {
                ContextResolver<?, BukkitCommandExecutionContext> resolver = contexts.get(found.getParameterTypes()[i]);
                // A parameter that needs an argument when none is left ends the run with the usage
                // line; for example, /rankup force with no name prints "Usage: /rankup force
                // <player>".
                if (args.isEmpty() && !(resolver instanceof IssuerOnlyContextResolver) && !(resolver instanceof OptionalContextResolver)) {
                    sender.sendMessage("Usage: " + usage(name, found));
                    return;
                }
                // Resolvers run in parameter order over the shared context, so an argument taken
                // by an earlier one is gone for later ones.
                values[i] = resolver.getContext(context);
            }
            // An exception thrown inside the command method, InvalidCommandArgument included,
            // arrives wrapped in InvocationTargetException, so it is logged and answered with the
            // generic error.
            found.invoke(command, values);
        } catch (InvalidCommandArgument e) {
            sender.sendMessage("Error: " + e.getMessage());
        } catch (IllegalAccessException | InvocationTargetException e) {
            plugin.getLogger().log(Level.SEVERE, "Error running /" + name + " for " + sender.getName(), e);
            sender.sendMessage("I'm sorry, but there was an error performing this command.");
        }
    }

    private static String usage(String name, Method method) {
        Subcommand subcommand = method.getAnnotation(Subcommand.class);
        Syntax syntax = method.getAnnotation(Syntax.class);
        // Built only from annotations: "/rankup", plus " force" if a Subcommand is present, plus "
        // <player>" if a Syntax is present.
        return "/" + name + (subcommand != null ? " " + subcommand.value() : "") + (syntax != null ? " " + syntax.value() : "");
    }
}
