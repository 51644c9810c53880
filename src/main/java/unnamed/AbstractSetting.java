package unnamed;

/**
 * Base of the settable values: keeps their listeners and tells them of each change.
 */
public abstract class AbstractSetting extends ChangeSupport implements Listenable {

    protected AbstractSetting() {
    }

    @Override
    public boolean isObservable() {
        return true;
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public abstract Object getValue();

    @Override
    public abstract void setValue(Object value);
}
