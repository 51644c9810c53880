package unnamed;

/**
 * Gives each thread its own plug-in host connections.
 */
class ThreadConnectionsHolder extends ThreadLocal {

    @Override
    protected Object initialValue() {
        return new ThreadConnections();
    }
}
