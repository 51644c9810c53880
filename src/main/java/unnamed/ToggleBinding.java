package unnamed;

/**
 * Keeps a toggle in step with a boolean value: the toggle shows the value, and toggling it sets
 * the value when the value can be set.
 */
public class ToggleBinding {
    private final Object toggle;
    private final Listenable value;

    protected ToggleBinding(Object toggle, Listenable value) {
        this.toggle = toggle;
        this.value = value;
    }

    /** Binds an action's toggle state to the value. */
    public static ToggleBinding create(ToggleWindowAction action, Listenable value) {
        return new ToggleBinding(action, value);
    }

    /** Makes the button show the value and set it when toggled. */
    public static ToggleBinding bind(ToggleButton button, Listenable value) {
        button.setSelected(value.getBoolValue());
        value.addListener(event -> button.setSelected(value.getBoolValue()));
        button.setChangeListener(selected -> {
            if (value.isSettable() && value.getBoolValue() != Boolean.TRUE.equals(selected))
                value.setBoolValue(Boolean.TRUE.equals(selected));
        });
        return new ToggleBinding(button, value);
    }

    public Object getToggle() {
        return toggle;
    }

    public Listenable getValue() {
        return value;
    }

    public boolean isSelected() {
        return value.getBoolValue();
    }

    /** Toggles the value, when it can be set. */
    public void toggle() {
        if (value.isSettable())
            value.setBoolValue(!value.getBoolValue());
    }
}
