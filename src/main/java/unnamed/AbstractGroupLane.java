package unnamed;

import com.drarovan.flt.widget.core.timeline.TrackLayout;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lane of a track group: it is attached to its group, holds the lanes of the group's members
 * below a header lane, and answers for the group (name, master track, activation, folding).
 * Membership and fold changes invalidate the layout, which is made again on demand.
 */
public abstract class AbstractGroupLane extends TrackLane {
    /** Passed with the change event of a track whose group layout changed. */
    public static final Object LAYOUT_CHANGE = new Object();

    /** The lane that shows the group's header, first among the group's own lanes. */
    protected final TrackLane headerLane = new HeaderLane(this);
    /** The key the group's layout is stored under. */
    protected final Object layoutKey = getClass().getName();
    protected double scrollOffset;

    private final Map<Class<?>, Object> attached = new HashMap<>();
    private final List<Object> members = new ArrayList<>();
    private final List<Object> children = new ArrayList<>();
    private final ChangeLog changeLog = new ChangeLog();
    private TimeUnitFormat timeUnit;
    private TimeFormat timeFormat;
    private TrackLayout layout;
    private OwnerView ownerView;
    private boolean folded;
    private boolean created;

    protected AbstractGroupLane() {
    }

    protected void setTimeUnit(final TimeUnitFormat timeUnit) {
        this.timeUnit = timeUnit;
        this.timeFormat = null;
    }

    public TimeUnitFormat getTimeUnit() {
        return timeUnit;
    }

    public TimeFormat getTimeFormat() {
        if (timeFormat == null) {
            timeFormat = createTimeFormat();
        }
        return timeFormat;
    }

    protected abstract TimeFormat createTimeFormat();

    /** Attaches item to the lane, found again by its class. */
    protected void attach(final Object item) {
        attached.put(item.getClass(), item);
    }

    /** The attached item of type, or null. */
    public <T> T getAttached(final Class<T> type) {
        for (final Object item : attached.values()) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }

    private TypedTreeGroup group() {
        return getAttached(TypedTreeGroup.class);
    }

    /** Whether the lane is attached to its group. */
    protected abstract boolean isBound();

    /** Lists the lanes of the group again. */
    protected void rebuild() {
        children.clear();
        collectChildren(children);
        invalidateLayout();
    }

    /** Adds the group's own lanes to list; a group lane has none ahead of its header. */
    protected void collectChildren(final List list) {
    }

    public void finishCreation() {
        created = true;
    }

    public boolean isValid() {
        return created && (!isBound() || children.contains(headerLane));
    }

    public void addMember(final Object member) {
        if (!members.contains(member)) {
            members.add(member);
            invalidateLayout();
        }
    }

    public void removeMember(final Object member) {
        if (members.remove(member)) {
            invalidateLayout();
        }
    }

    public ChangeLog getChangeTracker() {
        return changeLog;
    }


    /** The view that shows the lane; nested groups use the one of the group above. */
    public OwnerView getOwnerView() {
        if (ownerView != null) {
            return ownerView;
        }
        final TrackLane parent = getParentTrack();
        return parent instanceof AbstractGroupLane ? ((AbstractGroupLane) parent).getOwnerView() : null;
    }

    protected abstract TrackLayout createLayout();

    public TrackLayout getLayout() {
        if (layout == null) {
            layout = createLayout();
        }
        return layout;
    }

    public void invalidateLayout() {
        layout = null;
    }

    public void updateLayout() {
        layout = createLayout();
    }

    protected abstract double getMinimumHeight();

    /** The height the lane asks for; by default its minimum. */
    protected double getPreferredHeight() {
        return getMinimumHeight();
    }

    public void checkInvariants() throws InvariantFailedException {
        if (scrollOffset < 0.0d) {
            throw new InvariantFailedException("negative scroll offset");
        }
        if (isBound() && !children.contains(headerLane)) {
            throw new InvariantFailedException("header lane missing");
        }
    }

    /** The nearest enclosing lane of type, or null. */
    public <T> T getAncestor(final Class<T> type) {
        for (TrackLane lane = getParentTrack(); lane != null; lane = lane.getParentTrack()) {
            if (type.isInstance(lane)) {
                return type.cast(lane);
            }
        }
        return null;
    }

    @Override
    public String getName() {
        final TypedTreeGroup group = group();
        return group != null ? group.getName() : "";
    }

    @Override
    public int getChannel() {
        return -1;
    }

    @Override
    public int getKey() {
        return -1;
    }

    @Override
    public int getChannelCount() {
        return members.size();
    }

    public Track2 getGroupMasterTrack() {
        final TypedTreeGroup group = group();
        return group != null ? group.getMasterTrack() : null;
    }

    /** A group is active while it is enabled; an unbound lane counts as active. */
    public boolean isActivated() {
        final TypedTreeGroup group = group();
        return group == null || group.isEnabled();
    }

    /** Takes the group's state again from its members, after its master track changed. */
    public void refreshGroupState() {
        final TypedTreeGroup group = group();
        if (group != null) {
            group.refreshEnabled();
        }
        invalidateLayout();
    }

    public boolean isFolded() {
        return folded;
    }

    public void setFolded(final boolean folded) {
        if (this.folded != folded) {
            this.folded = folded;
            invalidateLayout();
        }
    }

    /** The view that shows group lanes, with its display options. */
    public interface OwnerView {
        DisplayOptions getDisplayOptions();
    }

    /** What a view shows of its groups. */
    public interface DisplayOptions {
        boolean includeTracks();

        /** The group shown on its own, or null. */
        TypedTreeGroup getFocusedGroup();
    }

    /** Told of each item whose membership changed; the lane's layout is then made again. */
    public final class ChangeLog {
        public void markChanged(final Object item) {
            invalidateLayout();
        }
    }

    /** The lane that shows the header of a group. */
    private static final class HeaderLane extends TrackLane {
        private final AbstractGroupLane group;

        HeaderLane(final AbstractGroupLane group) {
            this.group = group;
        }

        @Override
        public TrackLane getParentTrack() {
            return group;
        }

        @Override
        public int getChannel() {
            return -1;
        }

        @Override
        public int getKey() {
            return -1;
        }

        @Override
        protected String getName() {
            return group.getName();
        }

        @Override
        public int getChannelCount() {
            return 0;
        }
    }
}
