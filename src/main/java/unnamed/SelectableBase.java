package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.SerializationContext;

import java.util.function.Consumer;

/**
 * Base of a model node that can be selected and handed on as a selection. A node is set up new
 * (initializeSelectable, then initializeNode), from another node (initializeFrom) or from a
 * document (readFrom). Value changes are recorded before they are made, so they can be undone.
 */
public abstract class SelectableBase extends TypedObject {

    private boolean selectable;

    protected SelectableBase() {
    }

    protected void initializeSelectable() {
        selectable = true;
    }

    /** Sets a new node up with its defaults. */
    protected void initializeNode() {
        assert Assertions3.check(selectable);
        initialize();
    }

    /** Sets the node up as a new node made from ctx; the base takes its defaults. */
    public void initializeFrom(Group ctx) {
        assert Assertions3.check(ctx != null);
        selectable = true;
        initDefaults();
    }

    /** Reads the node from a document; the base has no state of its own to read. */
    public void readFrom(SerializationContext serializationContext) {
        assert Assertions3.check(serializationContext != null);
        selectable = true;
    }

    /** Whether the node may be read or changed now: not disposed, and on its thread. */
    public boolean canAccess() {
        return isAccessible();
    }

    /** Hands the node, as what the consumer takes, to the consumer. */
    public abstract void accept(Consumer consumer);

    /** Records, for undo, that the setting of owner is about to take the value. */
    protected static void beforeValueChange(Object setting, Object owner, boolean value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.beforeChange(setting, Boolean.valueOf(value));
        }
    }
}
