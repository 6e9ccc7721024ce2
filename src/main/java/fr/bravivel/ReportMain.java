/*
 * Plugin entry point that logs to the console, registers the report command, and keeps a static
 * instance that Report uses to reach the proxy.
 */
package fr.bravivel;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class ReportMain extends Plugin {
    private static ReportMain instance;
    
    @Override
    public void onEnable() {
        this.getProxy().getConsole().sendMessage("Le plugin marche parfaitement !");
        ProxyServer.getInstance().getPluginManager().registerCommand(this, new Report());
        // getInstance returns null until this line runs.
        this.instance = this;
    }
    
    @Override
    public void onDisable() {
        this.getProxy().getConsole().sendMessage("Le plugin s'est arrete correctement !");
    }
    
    public static ReportMain getInstance() {
        return instance;
    }
}
