package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the command API of an engine host: it keeps the clients that are connected until they
 * leave.
 */
public class CommandApiServer {

    private final EngineHost engineHost;
    private final List<CommandApiClient> clients = new ArrayList<>();

    public CommandApiServer(EngineHost engineHost) {
        this.engineHost = engineHost;
    }

    public EngineHost getEngineHost() {
        return engineHost;
    }

    public synchronized void addClient(CommandApiClient client) {
        clients.add(client);
    }

    public synchronized void removeClient(CommandApiClient client) {
        clients.remove(client);
    }
}
