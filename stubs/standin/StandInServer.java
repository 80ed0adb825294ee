// Stand-in for a Bukkit server with Vault and an economy plug-in (none is served here). It loads
// the plug-in that plugin.yml names, enables it and runs typed lines:
//   <name> <command line>   that player types /<command line>
//   op <name>               gives that player every permission
//   give <name> <amount>    deposits money
//   balance <name>          prints the balance
// A name joins when it is first typed. Messages to a player print as [<name>] <text>.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, ServicesManager {
    private final Map<String, Online> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Set<String> defaultPermissions = new HashSet<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final PrintStream out;

    @SuppressWarnings("unchecked")
    public StandInServer(File root, PrintStream out) throws IOException, ReflectiveOperationException {
        this.out = out;
        services.put(Economy.class, new MemoryEconomy());
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new PluginCommand());
        }
        ((Map<String, Map<String, Object>>) description.get("permissions")).forEach((node, permission) -> {
            if (Boolean.TRUE.equals(permission.get("default"))) {
                defaultPermissions.add(node);
            }
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "run"), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                out.println("Could not run '" + line + "': " + e);
            }
        }
    }

    public void run(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].isEmpty()) {
            return;
        }
        Economy economy = (Economy) services.get(Economy.class);
        switch (words[0]) {
            case "op":
                player(words[1]).op = true;
                break;
            case "give":
                economy.depositPlayer(player(words[1]), Double.parseDouble(words[2]));
                break;
            case "balance":
                out.println(words[1] + ": " + economy.getBalance(player(words[1])));
                break;
            default:
                String label = words[1].replaceFirst("^/", "");
                PluginCommand command = commands.get(label);
                if (command == null) {
                    out.println("Unknown command: /" + label);
                } else {
                    command.execute(player(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
                }
        }
    }

    private Online player(String name) {
        return players.computeIfAbsent(name, Online::new);
    }

    @Override
    public Player getPlayerExact(String name) {
        // Names match case-sensitively here, whereas Bukkit's getPlayerExact ignores case.
        return players.get(name);
    }

    @Override
    public int broadcastMessage(String message) {
        // Sends to every joined player but not to the console; Bukkit sends to holders of
        // bukkit.broadcast.user, console included.
        players.values().forEach(player -> player.sendMessage(message));
        return players.size();
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
    }

    private class Online implements Player {
        private final String name;
        private boolean op;

        Online(String name) {
            this.name = name;
        }

        @Override
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            // An op holds every node here, even one whose plugin.yml default is false or not op,
            // which Bukkit withholds from ops; others hold only nodes whose default is true, so
            // not op grants them nothing.
            return op || defaultPermissions.contains(name);
        }
    }
}
