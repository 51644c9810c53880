package unnamed;

/** The states of an on/off switch a binding can follow. */
public enum SwitchMode {
    OFF,
    ON;

    /** Whether the switch value is in this state (a boolean, a number, or an enum named OFF). */
    public boolean matches(Object value) {
        boolean on;
        if (value instanceof Boolean) {
            on = (Boolean) value;
        } else if (value instanceof Number) {
            on = ((Number) value).doubleValue() != 0.0;
        } else if (value instanceof Enum) {
            on = !"OFF".equals(((Enum<?>) value).name());
        } else {
            on = value != null;
        }
        return this == ON ? on : !on;
    }
}
