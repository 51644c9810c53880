package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A read-only boolean value combined from several sources. The inputs are subscribed only while
 * the group has listeners, and the listeners are told when the combined value changes.
 */
public abstract class ConditionGroup extends ChangeSupport implements MeterSource, BooleanValue {

    protected final List<MeterSource> sources = new ArrayList<>();
    private Boolean current;
    private final EventListener inputListener = event -> refresh();

    protected ConditionGroup() {
    }

    protected ConditionGroup(final MeterSource... sources) {
        this.sources.addAll(Arrays.asList(sources));
    }

    /** Whether the values of all the sources in the list combine to true. */
    protected abstract boolean allTrue(List list);

    @Override
    public Object getValue() {
        return Boolean.valueOf(allTrue(sources));
    }

    @Override
    public void setValue(final Object value) {
        // read-only
    }

    @Override
    public boolean getBoolValue() {
        return allTrue(sources);
    }

    /** The combined value cannot be set; it follows its sources. */
    @Override
    public void setBoolValue(final boolean value) {
        // read-only
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    @Override
    public boolean isObservable() {
        for (final MeterSource source : sources) {
            if (source.isObservable())
                return true;
        }
        return false;
    }

    @Override
    public void addListener(final EventListener listener) {
        super.addListener(listener);
        if (getListenerCount() == 1) {
            for (final MeterSource source : sources) {
                if (source.isObservable())
                    source.addListener(inputListener);
            }
            current = (Boolean) getValue();
        }
    }

    @Override
    public void removeListener(final EventListener listener) {
        super.removeListener(listener);
        if (getListenerCount() == 0) {
            for (final MeterSource source : sources) {
                if (source.isObservable())
                    source.removeListener(inputListener);
            }
            current = null;
        }
    }

    private void refresh() {
        final Boolean old = current;
        current = (Boolean) getValue();
        if (!current.equals(old))
            fireValueChanged(this, current, old);
    }
}
