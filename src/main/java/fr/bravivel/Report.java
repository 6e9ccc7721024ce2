/*
 * Handles the "report" proxy command. It needs a player name and at least one reason word, joins
 * the reason words into one string, and sends the reporter, the target and the target's server to
 * each online player with report.use. It then confirms the report to the sender.
 */
package fr.bravivel;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Report extends Command {
    
    private ReportMain main;
    
    public Report() {
        super("report");
    }
    
    @Override
    public void execute(CommandSender sender, String[] args) {
        if (args.length == 0) {
            sender.sendMessage("§e[§aReport§e] §cTu n'as pas tout mis: §a/report <pseudo> <raison>");
            return;
        }
         // A name with no reason gets the same usage message.
         if (args.length == 1) {
            sender.sendMessage("§e[§aReport§e] §cTu n'as pas tout mis: §a/report <pseudo> <raison>");
            return;
        }
        final StringBuilder sb = new StringBuilder();
        // Starts at index 1 to skip the name, and each word gets a trailing space, so
        // ["Bob","fly","hack"] gives "fly hack ".
        for (int i = 1; i < args.length; ++i) {
            sb.append(args[i]).append(" ");
        }
        String combinedArgs = sb.toString();
        
        for (ProxiedPlayer p : ReportMain.getInstance().getProxy().getPlayers()){
            if (p.hasPermission("report.use")){
                final ProxiedPlayer target = ProxyServer.getInstance().getPlayer(args[0]);
                // Shows "?" as the server when no online player matches args[0].
                p.sendMessage("§e[§aReport§e] §a"+sender.getName()+" §6vient de report §c"+args[0]+"§6 sur le serveur §d"+(target == null ? "?" : target.getServer().getInfo().getName())+" §6pour §b"+ combinedArgs);
            }
        }
        sender.sendMessage("§e[§aReport§e] §aTu viens de report §d"+args[0]+" §a pour §c"+combinedArgs);
    }
}
