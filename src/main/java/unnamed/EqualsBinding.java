package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A boolean value that is true while a source value equals a given value (such as whether a tab's
 * layout is the current one). Setting it true sets the source to the value.
 */
public class EqualsBinding implements Listenable
{
    public EqualsBinding(final Listenable source, final Object value)
    {
        this.source = source;
        this.value = value;
    }

    @Override
    public Object getValue()
    {
        return Boolean.valueOf(Objects.equals(source.getValue(), value));
    }

    @Override
    public boolean isSettable()
    {
        return source.isSettable();
    }

    @Override
    public void setValue(final Object selected)
    {
        if (Boolean.TRUE.equals(selected))
        {
            source.setValue(value);
        }
    }

    @Override
    public void addListener(final EventListener listener)
    {
        listeners.add(listener);
        source.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener)
    {
        listeners.remove(listener);
        source.removeListener(listener);
    }

    private final Listenable source;
    private final Object value;
    private final List<EventListener> listeners = new ArrayList<>();
}
