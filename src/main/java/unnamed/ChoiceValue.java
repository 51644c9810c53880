package unnamed;

import com.drarovan.ramona.core.Reference;

/**
 * One of two texts, chosen by a boolean value: the first while it is off, the second while it is
 * on (a toggle's "Enable ..." / "Disable ..." tooltip). The value is a Listenable, whose listeners
 * hear each change, or a property reference (read when asked).
 */
public class ChoiceValue implements Listenable {
    private final Object condition;
    private final String whenOff;
    private final String whenOn;

    public ChoiceValue(Object condition, String whenOff, String whenOn) {
        this.condition = condition;
        this.whenOff = whenOff;
        this.whenOn = whenOn;
    }

    @Override
    public void addListener(EventListener listener) {
        if (condition instanceof Listenable) {
            ((Listenable) condition).addListener(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        if (condition instanceof Listenable) {
            ((Listenable) condition).removeListener(listener);
        }
    }

    @Override
    public boolean isObservable() {
        return condition instanceof Listenable && ((Listenable) condition).isObservable();
    }

    @Override
    public Object getValue() {
        final boolean on = condition instanceof Listenable ? ((Listenable) condition).getBoolValue()
            : condition instanceof Reference && Boolean.TRUE.equals(((Reference) condition).get());
        return on ? whenOn : whenOff;
    }
}
