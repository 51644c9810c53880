/*
 * Gives fixed answers for a session source. It accepts only groups that are CurveNode, refuses any
 * dropped collection, always reports itself ready and supported, and asks for a preferred width of
 * 156.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.LayoutContext;

public abstract class AbstractSessionSource extends SessionSourceBase{
    @Override
    public Session createSession(List items, Group target, double position, CreationContext context) {
        // Produces no session even for a group that accepts allows.
        return null;
    }

    @Override
    public boolean accepts(Group group) {
        return group instanceof CurveNode;
    }

    @Override
    public boolean acceptsCollection(Collection items, DropContext context) {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    protected int getPreferredWidth() {
        return 156;
    }

    @Override
    protected void applyTo(LayoutContext context, LayoutParams params) {
        // The inherited layout runs first, so applyOwnStyle acts on what it has already set.
        super.applyTo(context, params);
        this.applyOwnStyle(context, params);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
