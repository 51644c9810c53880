/*
 * Setting that stores one value and fires a change event only when a new value differs from the
 * stored one.
 */
package unnamed;

import java.util.Objects;

/**
 * Holds a single value and notifies listeners when it changes.
 */
public abstract class ValueHolder3 extends AbstractSetting {
    
    private Object value;

    protected ValueHolder3(final Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(final Object value) {
        // Values equal by Objects.equals, including null set over null, change nothing and fire no
        // event.
        if (Objects.equals(this.value, value))
            return;
        final Object oldValue = this.value;
        this.value = value;
        // The field is updated before listeners are called, and they receive the new value
        // followed by the old one.
        fireValueChanged(this, value, oldValue);
    }
    
}
