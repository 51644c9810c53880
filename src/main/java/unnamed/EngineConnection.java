package unnamed;

/**
 * The application's connection to an audio engine: who connects, under which client name, and in
 * which slot of the engine.
 */
public class EngineConnection {

    private final Object owner;
    private final Object engine;
    private final String clientName;
    private final int slot;

    public EngineConnection(Object owner, Object engine, String clientName, int slot) {
        assert Assert.check(owner != null && clientName != null);
        assert Assert.check(slot >= 0);
        this.owner = owner;
        this.engine = engine;
        this.clientName = clientName;
        this.slot = slot;
    }

    @Override
    public String toString() {
        return clientName + " in slot " + slot + " of " + engine;
    }
}
