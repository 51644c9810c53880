package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor of a layout whose states are groups of boolean settings: each setting has a value
 * and a default, read, written and observed by id. Subclasses handle their own ids and hand the
 * others on to this class, which keeps them in its value store.
 */
public abstract class LayoutBase extends Device2
{
    /** The properties every layout of this kind has. */
    protected static final List DEFAULTS = new ArrayList();

    /** The items a layout starts with. */
    protected static final List DEFAULT_ITEMS = new ArrayList();

    /** Key under which the defaults of a state are kept, apart from its values. */
    private static final class Defaults
    {
        private final Object state;

        Defaults(final Object state)
        {
            this.state = state;
        }

        @Override
        public boolean equals(final Object o)
        {
            return o instanceof Defaults && ((Defaults) o).state == state;
        }

        @Override
        public int hashCode()
        {
            return System.identityHashCode(state);
        }
    }

    protected LayoutBase(final String name, final int id)
    {
        super(name, id);
    }

    public void registerDefaults()
    {
        addProperties(DEFAULTS);
    }

    /** A transient layout is not kept with the document. */
    public boolean isTransient()
    {
        return !isPersistent();
    }

    /** The class of what this layout makes. */
    public Class getResultClass()
    {
        return getStateClass();
    }

    public boolean isAutoSave()
    {
        return !isTransient();
    }

    public void bindValue(final Object state, final int id, final EventListener listener)
    {
        listen(state, id, listener);
    }

    public void bindValue(final LayoutItem state, final int id, final EventListener listener)
    {
        bindValue((Object) state, id, listener);
    }

    public void bindValue(final LayoutState state, final int id, final EventListener listener)
    {
        listen(state, id, listener);
    }

    public void bindValue(final Context2 state, final int id, final EventListener listener)
    {
        listen(state, id, listener);
    }

    public void bindDefault(final Object state, final int id, final EventListener listener)
    {
        listen(new Defaults(state), id, listener);
    }

    public void bindDefault(final LayoutItem state, final int id, final EventListener listener)
    {
        bindDefault((Object) state, id, listener);
    }

    public void bindDefault(final LayoutState state, final int id, final EventListener listener)
    {
        listen(new Defaults(state), id, listener);
    }

    public void bindDefault(final Context2 state, final int id, final EventListener listener)
    {
        listen(new Defaults(state), id, listener);
    }

    public void setBooleanFlag(final Object state, final int id, final boolean value)
    {
        store(state, id, value, true);
    }

    public void setBooleanFlag(final LayoutItem state, final int id, final boolean value)
    {
        setBooleanFlag((Object) state, id, value);
    }

    public void setBooleanFlag(final LayoutState state, final int id, final boolean value)
    {
        store(state, id, value, true);
    }

    public void setBooleanFlag(final Context2 state, final int id, final boolean value)
    {
        store(state, id, value, true);
    }

    /** Sets the default of the setting. */
    public void setBooleanOn(final Object state, final int id, final boolean value)
    {
        store(new Defaults(state), id, value, true);
    }

    public void setBooleanOn(final LayoutItem state, final int id, final boolean value)
    {
        setBooleanOn((Object) state, id, value);
    }

    public void setBooleanOn(final LayoutState state, final int id, final boolean value)
    {
        store(new Defaults(state), id, value, true);
    }

    public void setBooleanOn(final Context2 state, final int id, final boolean value)
    {
        store(new Defaults(state), id, value, true);
    }

    public boolean loadBoolean(final LayoutItem state, final int id)
    {
        return booleanValue(state, id);
    }

    public boolean loadBoolean(final LayoutState state, final int id)
    {
        return booleanValue(state, id);
    }

    public boolean loadBoolean(final Context2 state, final int id)
    {
        return booleanValue(state, id);
    }

    protected void storeBoolean(final LayoutItem state, final int id, final boolean value)
    {
        store(state, id, value, false);
    }

    protected void storeBoolean(final LayoutState state, final int id, final boolean value)
    {
        store(state, id, value, false);
    }
}
