package unnamed;

/**
 * The session the application opens with its audio engine at the start: a connection of the
 * application to the engine under the engine's label.
 */
public class Transaction extends EngineConnection {

    public Transaction(Object owner, Object engine, String label, int slot) {
        super(owner, engine, label, slot);
    }
}
