package unnamed;

/**
 * An entry of the list of automatable values of a device: the value and the name it is listed
 * under.
 */
public final class AutomationEntries {

    private final Object value;

    private AutomationEntries(Object value) {
        this.value = value;
    }

    public static AutomationEntries of(Object value) {
        return new AutomationEntries(value);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
