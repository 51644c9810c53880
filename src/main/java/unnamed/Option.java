package unnamed;

import com.drarovan.flt.widget.theme.Theme;
import java.util.ArrayList;
import java.util.List;

/**
 * One option of a settings panel: a label, the value it edits and the default that reset goes back
 * to. A condition, when set, decides whether the option is shown; the margins space it within its
 * group.
 */
public class Option {

    /** The value the option edits; listeners hear the new value on every change. */
    public static final class ValueHolder {
        private final List<EventHandler> listeners = new ArrayList<>();
        private Object value;

        public Object getValue() {
            return value;
        }

        public void setValue(final Object newValue) {
            if (newValue == null ? value == null : newValue.equals(value)) {
                return;
            }
            value = newValue;
            for (final EventHandler listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(newValue);
            }
        }

        public void addListener(final EventHandler listener) {
            listeners.add(listener);
        }

        public void removeListener(final EventHandler listener) {
            listeners.remove(listener);
        }
    }

    private final String label;
    private final Theme theme;
    private final ValueHolder valueHolder = new ValueHolder();
    private Condition condition;
    private Object defaultValue;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    protected Option(final String label, final Theme theme) {
        this.label = label;
        this.theme = theme;
    }

    public static Option create(final String label, final Theme theme) {
        assert Assertions3.check(label != null);
        return new Option(label, theme);
    }

    public String getLabel() {
        return label;
    }

    public Theme getTheme() {
        return theme;
    }

    public ValueHolder getValueHolder() {
        return valueHolder;
    }

    public Object getValue() {
        return valueHolder.getValue();
    }

    /** The condition under which the option is shown; null shows it always. */
    public void setCondition(final Condition condition) {
        this.condition = condition;
    }

    public Condition getCondition() {
        return condition;
    }

    public boolean isVisible() {
        return condition == null || condition.isActive();
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(final Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Sets the value back to the default. */
    public void reset() {
        valueHolder.setValue(defaultValue);
    }

    public boolean isDefault() {
        final Object value = valueHolder.getValue();
        return value == null ? defaultValue == null : value.equals(defaultValue);
    }

    public void setMarginLeft(final int margin) {
        this.marginLeft = margin;
    }

    public void setMarginTop(final int margin) {
        this.marginTop = margin;
    }

    public void setMarginRight(final int margin) {
        this.marginRight = margin;
    }

    public void setMarginBottom(final int margin) {
        this.marginBottom = margin;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }
}
