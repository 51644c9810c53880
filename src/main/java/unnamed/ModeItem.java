package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An item of a mode list, such as a temporary mode that is left when the gesture ends.
 */
public class ModeItem extends Group implements Context2 {

    /** Whether the mode is temporary: left again when the gesture that entered it ends. */
    boolean temporary;
    private final java.util.List<EventListener> temporaryListeners = new java.util.ArrayList<>();

    public ModeItem() {
    }

    public boolean isTemporary() {
        return temporary;
    }

    /** Sets the flag and tells its listeners. */
    public void setTemporary(boolean temporary) {
        setTemporaryValue(temporary);
        for (EventListener listener : new java.util.ArrayList<>(temporaryListeners)) {
            listener.eventOccurred(this);
        }
    }

    /** Sets the flag as its binding gives it, without telling the listeners back. */
    public void setTemporaryValue(boolean temporary) {
        this.temporary = temporary;
    }

    public void addTemporaryListener(EventListener listener) {
        temporaryListeners.add(listener);
    }

    public void removeTemporaryListener(EventListener listener) {
        temporaryListeners.remove(listener);
    }
}
