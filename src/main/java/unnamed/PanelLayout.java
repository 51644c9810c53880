package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor of a panel layout: the settings its states hold, read, written and observed by
 * setting id. Subclasses handle their own ids and hand the others on to this class, which keeps
 * them in its value store.
 */
public class PanelLayout extends Device2
{
    public static final PanelLayout INSTANCE = new PanelLayout("panel_layout", 0);

    /** The settings every panel layout has. */
    protected static final List settings = new ArrayList();

    protected PanelLayout(final String name, final int id)
    {
        super(name, id);
    }

    /** Adds one setting to the list, creating it if needed. */
    protected void addSettings(final Object setting, final List list)
    {
        assert setting != null;
        list.add(setting);
    }

    protected void applyIntSetting(final Group state, final int id, final int value)
    {
        store(state, id, value, false);
    }

    public int readIntSetting(final Group state, final int id)
    {
        return intValue(state, id);
    }

    public void setIntSetting(final Context2 state, final int id, final int value)
    {
        store(state, id, value, true);
    }

    public void writeIntSetting(final Context2 state, final int id, final int value)
    {
        store(state, id, value, true);
    }

    public void bindHeightListener(final Context2 state, final int id, final EventListener listener)
    {
        listen(state, id, listener);
    }

    public void unbindHeightListener(final Context2 state, final int id, final EventListener listener)
    {
        unlisten(state, id, listener);
    }

    protected void applyBoolSetting(final LayoutState state, final int id, final boolean value)
    {
        store(state, id, value, false);
    }

    public boolean readBoolSetting(final LayoutState state, final int id)
    {
        return booleanValue(state, id);
    }

    public void setBoolSetting(final LayoutState state, final int id, final boolean value)
    {
        store(state, id, value, true);
    }

    public void writeBoolSetting(final LayoutState state, final int id, final boolean value)
    {
        store(state, id, value, true);
    }

    public void bindListener(final LayoutState state, final int id, final EventListener listener)
    {
        listen(state, id, listener);
    }

    public void unbindListener(final LayoutState state, final int id, final EventListener listener)
    {
        unlisten(state, id, listener);
    }
}
