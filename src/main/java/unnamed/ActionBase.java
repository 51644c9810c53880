package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;
import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.core.ScaleContext;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of actions.
 */
public abstract class ActionBase {

    /** The items every action of this kind supports. */
    public static final List SUPPORTED = new ArrayList();

    private final String name;
    private final int id;
    private final List items = new ArrayList();

    protected ActionBase() {
        this(null, 0);
    }

    protected ActionBase(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public abstract void init();

    protected void addItems(List items) {
        this.items.addAll(items);
    }

    public List getItems() {
        return items;
    }

    public void reset() {
        items.clear();
    }

    public abstract Class getItemClass();

    public abstract String getKeyName();

    /** The gigs that take part: all of them, as none is muted here. */
    protected List removeMuted(List list) {
        return list;
    }

    public Collection selectGigs(Collection collection) {
        return collection;
    }

    public double getGigCost(Gig gig) {
        return 0.0;
    }

    public boolean fitsWithin(Collection collection, double n, double n2) {
        return n <= n2;
    }

    protected void applyScaleRange(ScaleContext scaleContext, ModuleRegistry moduleRegistry) {
    }

    protected void applyScaleSteps(ScaleContext scaleContext, StepList list) {
    }

    public void applyScale(Collection collection, double n, double n2, RenderSink renderSink) {
    }

    public void applyUnscaled(Collection collection, double n, double n2, RenderSink renderSink) {
    }

    public void applyScaleWithOffset(Collection collection, double n, double n2, double n3, RenderSink renderSink) {
    }

    public boolean supportsUndo() {
        return false;
    }

    public boolean canApply(Collection collection, RenderCheck renderCheck) {
        return !collection.isEmpty();
    }

    protected double getMaxDuration(TimedEvent timedEvent) {
        return Double.MAX_VALUE;
    }

    /** The gig as the timed event it stands for, or null. */
    public TimedEvent toGigState(Gig gig) {
        final Object state = gig;
        return state instanceof TimedEvent ? (TimedEvent) state : null;
    }

    /** The project of the first item that belongs to one, or null. */
    protected Project getProject(Collection collection) {
        for (final Object item : collection) {
            if (item instanceof Group && ((Group) item).getProject() != null) {
                return ((Group) item).getProject();
            }
        }
        return null;
    }

    /** How the items are named in an action's label: "1 Item" or "3 Items". */
    protected String describeSelection(Collection collection) {
        return collection.size() + (collection.size() == 1 ? " Item" : " Items");
    }

    /** The label of an action on the items. */
    protected String resolveTarget(Collection collection) {
        return describeSelection(collection);
    }

    /** How many steps a scale moves by; one here. */
    protected int getSteps() {
        return 1;
    }
}
