package unnamed;

import com.drarovan.ramona.core.EventSet;
import com.drarovan.ramona.core.Group;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The handler of the track actions for one kind of object: whether the action is available on an
 * object, whether the objects can be toggled, enabled and disabled, and doing so. A kind of
 * object offers only what its handler supports; the base supports none of the three, and accepts
 * every group.
 */
public abstract class TrackBindingBase extends Group {

    protected TrackBindingBase() {
    }

    /** The name of the kind of object, as the action descriptions show it. */
    public String getName() {
        return "track";
    }

    public boolean accepts(final Group object) {
        return true;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isAvailable(final ActionContext context, final Group object) {
        return accepts(object);
    }

    /** The track that holds object, or null. */
    public Track2 getTrack(final Group object, final ActionContext context) {
        return object.findAncestor(Track2.class);
    }

    public Project getProject(final Group object) {
        return object instanceof Project ? (Project) object : (Project) object.findAncestor(Project.class);
    }

    /** The project of the objects, found from the first of them; null for none. */
    public Project getProject(final Collection objects) {
        final Iterator i = objects.iterator();
        return i.hasNext() ? getProject((Group) i.next()) : null;
    }

    public boolean supportsToggle() {
        return false;
    }

    public boolean canToggle(final Collection objects) {
        return false;
    }

    public boolean canToggleAll(final Collection objects) {
        return false;
    }

    public boolean isToggleEnabled(final Collection objects, final ActionContext context) {
        return false;
    }

    public boolean isToggleVisible(final Collection objects) {
        return false;
    }

    public void toggle(final List objects, final ActionContext context) {
        throw new UnsupportedOperationException(getName() + " cannot be toggled");
    }

    public boolean supportsEnable() {
        return false;
    }

    public boolean canEnable(final Collection objects) {
        return false;
    }

    public void enable(final List objects, final ActionContext context) {
        throw new UnsupportedOperationException(getName() + " cannot be enabled");
    }

    public boolean supportsDisable() {
        return false;
    }

    public boolean canDisable(final Collection objects) {
        return false;
    }

    public void disable(final List objects, final ActionContext context) {
        throw new UnsupportedOperationException(getName() + " cannot be disabled");
    }

    /** The description of enabling the objects, as the undo history names it. */
    public String describeEnable(final Collection objects) {
        return describe("Enable", objects);
    }

    public String describeDisable(final Collection objects) {
        return describe("Disable", objects);
    }

    public String describeToggle(final Collection objects) {
        return describe("Toggle", objects);
    }

    private String describe(final String verb, final Collection objects) {
        return verb + " " + getName() + (objects.size() == 1 ? "" : "s");
    }

    /** Adds the registry events the action listens to; the base listens to none. */
    protected void registerEvents(final EventSet events, final ModuleRegistry registry) {
    }

    /** Adds the context events the action listens to; the base listens to none. */
    protected void registerEvents(final EventSet events, final EventContext context) {
    }
}
