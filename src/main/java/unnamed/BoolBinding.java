package unnamed;

/**
 * A boolean setting seen as a value that controls are bound to: it reads and writes the setting's
 * boolean and hears its changes.
 */
public class BoolBinding implements Listenable {
    private final Listenable setting;

    public BoolBinding(Object setting) {
        this.setting = (Listenable) setting;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(setting.getBoolValue());
    }

    @Override
    public boolean isSettable() {
        return setting.isSettable();
    }

    @Override
    public void setValue(Object value) {
        setting.setBoolValue(Boolean.TRUE.equals(value));
    }

    @Override
    public boolean isObservable() {
        return setting.isObservable();
    }

    @Override
    public void addListener(EventListener listener) {
        setting.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        setting.removeListener(listener);
    }
}
