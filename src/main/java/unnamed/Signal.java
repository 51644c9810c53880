package unnamed;

/**
 * An event that listeners can connect to; emit tells each of them.
 */
public class Signal extends ChangeSupport {

    public void emit(Object value) {
        fireValueChanged(this, value, null);
    }
}
