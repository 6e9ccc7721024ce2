// Stand-in for the BungeeCord proxy: loads the plugins of a folder through the API's real PluginManager,
// with the online players given as arguments, then runs each line of standard input as a command.
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.*;

public class Proxy {
    public static void main(String[] args) throws IOException {
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_MOCKS);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
        PluginManager manager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(manager);
        CommandSender console = sender(CommandSender.class, "CONSOLE");
        when(proxy.getConsole()).thenReturn(console);
        Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            String[] nameServer = arg.replace("+", "").split("@");
            ProxiedPlayer player = sender(ProxiedPlayer.class, nameServer[0]);
            // Each player gets every permission or none, by a leading plus, unlike BungeeCord,
            // which checks each node against configured groups.
            when(player.hasPermission(anyString())).thenReturn(arg.startsWith("+"));
            when(player.getServer().getInfo().getName()).thenReturn(nameServer[1]);
            players.put(nameServer[0], player);
        }
        when(proxy.getPlayers()).thenReturn(players.values());
        when(proxy.getPlayer(anyString())).thenAnswer(call -> players.get(call.getArgument(0)));
        ProxyServer.setInstance(proxy);
        manager.detectPlugins(new File(args[0]));
        manager.loadPlugins();
        manager.enablePlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] senderCommand = line.split(" ", 2);
            CommandSender sender = players.containsKey(senderCommand[0]) ? players.get(senderCommand[0]) : console;
            manager.dispatchCommand(sender, senderCommand[1]);
        }
        manager.getPlugins().forEach(Plugin::onDisable);
    }

    static <T extends CommandSender> T sender(Class<T> type, String name) {
        T sender = mock(type, RETURNS_DEEP_STUBS);
        when(sender.getName()).thenReturn(name);
        // String messages are printed to standard output instead of sent to a client; component
        // messages do nothing.
        doAnswer(call -> { System.out.println(name + " < " + call.getArgument(0)); return null; })
                .when(sender).sendMessage(anyString());
        return sender;
    }
}
