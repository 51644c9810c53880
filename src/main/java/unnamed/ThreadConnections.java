package unnamed;

/**
 * The plug-in host connections of one thread: one that is kept alive between requests and one
 * that is not.
 */
public class ThreadConnections {

    private PluginHostConnection keptAlive;
    private PluginHostConnection shortLived;

    public PluginHostConnection get(boolean keepAlive) {
        return keepAlive ? keptAlive : shortLived;
    }

    public void set(boolean keepAlive, PluginHostConnection connection) {
        if (keepAlive)
            keptAlive = connection;
        else
            shortLived = connection;
    }
}
