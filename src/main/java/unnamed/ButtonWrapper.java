package unnamed;

/**
 * The state of another button as a value, so that a control bound to it follows that button. A
 * button that is no value reads as unselected.
 */
public class ButtonWrapper implements Listenable {

    private final Object button;

    public ButtonWrapper(Object button) {
        this.button = button;
    }

    @Override
    public Object getValue() {
        return button instanceof Listenable ? ((Listenable) button).getValue() : Boolean.FALSE;
    }

    @Override
    public boolean isObservable() {
        return button instanceof Listenable && ((Listenable) button).isObservable();
    }

    @Override
    public void addListener(EventListener listener) {
        if (button instanceof Listenable) {
            ((Listenable) button).addListener(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        if (button instanceof Listenable) {
            ((Listenable) button).removeListener(listener);
        }
    }
}
