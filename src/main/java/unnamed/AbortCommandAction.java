package unnamed;

/**
 * Aborts a plug-in host command that stopped responding, when the load callback decides so.
 */
class AbortCommandAction implements Runnable {

    final PluginHostConnection connection;
    final Command command;

    AbortCommandAction(final PluginHostConnection connection, final Command command) {
        this.connection = connection;
        this.command = command;
    }

    @Override
    public void run() {
        connection.abortCommand(command, "Plugin host is not responding");
    }
}
