package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.LayoutContext;

import java.util.Collection;
import java.util.List;

/**
 * A source of sessions: it says which targets and dropped items it accepts, makes the session
 * that inserts items, and lays itself out. The base accepts nothing and makes no session.
 */
public abstract class SessionSourceBase
{
    protected SessionSourceBase()
    {
    }

    /**
     * The session that inserts the items into the target at the position, or null for none.
     */
    public abstract Session createSession(List items, Group target, double position, CreationContext context);

    public boolean accepts(final Group group)
    {
        return false;
    }

    public boolean acceptsCollection(final Collection items, final DropContext context)
    {
        return false;
    }

    public boolean isReady()
    {
        return true;
    }

    public boolean isSupported()
    {
        return true;
    }

    /**
     * The width the source asks for when it is laid out.
     */
    protected int getPreferredWidth()
    {
        return 0;
    }

    /**
     * Lays the source out; the base has nothing of its own to apply.
     */
    protected void applyTo(final LayoutContext context, final LayoutParams params)
    {
    }

    /**
     * Applies the style of the source itself, after the common layout.
     */
    protected void applyOwnStyle(final LayoutContext context, final LayoutParams params)
    {
    }
}
