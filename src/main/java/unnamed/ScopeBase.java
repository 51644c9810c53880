package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Base of the scope devices, whose display state the engine writes into a shared buffer of
 * getDataSize() bytes. Subclasses declare their parameters and read and write the buffer layout.
 */
public abstract class ScopeBase {

    protected ScopeBase() {
    }

    /** Makes the state storage. */
    protected final void initBase() {
        state = createStorage();
    }

    /** Collects the parameters the subclass declares. */
    protected final void registerParameters() {
        parameters.clear();
        declareParameters();
    }

    /** Finishes set-up: the device is ready once state and parameters are there. */
    protected void initialize() {
        ready = state != null;
    }

    /** True once the device is set up. */
    public boolean getRoot() {
        return ready;
    }

    public StateBuffer getState() {
        return state;
    }

    public List<Object> getParameters() {
        return Collections.unmodifiableList(parameters);
    }

    protected void addParameter(final Object parameter) {
        parameters.add(parameter);
    }

    /** Bytes of the shared state buffer. */
    public abstract int getDataSize();

    /** Reads the engine's state from buf into the state storage. */
    public abstract void readState(ByteBuffer buf);

    /** Writes an initial state block into buf. */
    public abstract void writeState(ByteBuffer buf);

    public abstract void reset();

    protected abstract void declareParameters();

    protected abstract StateBuffer createStorage();

    /** Hands a parameter visitor for this device to consumer. */
    public abstract void visit(Consumer consumer);

    /** Whether the state must be read on the audio thread. */
    public boolean isRealtime() {
        return true;
    }

    protected StateBuffer state;
    /** An engine of the old layout marks no new data; its state is not read. */
    protected boolean legacy;
    private final List<Object> parameters = new ArrayList<>();
    private boolean ready;
}
