package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The display settings of the mappings browser: whether it is expanded. Its listeners hear each
 * change made through setExpanded; setExpandedQuietly changes it without telling them.
 */
public class MappingsSettings extends Group implements Context2
{
    boolean expanded = true;
    private final ListenerSupport listeners = new ListenerSupport();

    public MappingsSettings()
    {
    }

    public static MappingsSettings create()
    {
        return new MappingsSettings();
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void setExpanded(final boolean value)
    {
        final boolean old = expanded;
        expanded = value;
        if (old != value)
            listeners.fireValueChanged(this, value, old);
    }

    public void setExpandedQuietly(final boolean value)
    {
        expanded = value;
    }

    public void addListener(final EventListener listener)
    {
        listeners.addListener(listener);
    }

    public void removeListener(final EventListener listener)
    {
        listeners.removeListener(listener);
    }
}
