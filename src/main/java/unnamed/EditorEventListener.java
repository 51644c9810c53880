package unnamed;

import com.drarovan.ramona.core.PropertyRef;
/**
 * The value of a ranged parameter, as editors read and follow it.
 */
public interface EditorEventListener extends EventListenerBase {

    PropertyRef getValueProperty();

    int getValue();

    void addValueListener(EventListener listener);

    void removeValueListener(EventListener listener);

    Clip2 getClip2();

    /** The title shown for the value: the name of its type. */
    default String getTitleValue() {
        return getClip2().getName();
    }

    /** The index the value selects (a ranged parameter's value is the index of its choice). */
    default int getSelectedIndex() {
        return getValue();
    }

    /** Follows the value: the handler is told of each change. */
    default void addHandler(EventHandler handler) {
        addValueListener(handler);
    }

    default void removeHandler(EventHandler handler) {
        removeValueListener(handler);
    }
}
