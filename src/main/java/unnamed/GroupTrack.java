/*
 * A timeline track standing for a group in a tree of groups and tracks, measured in beats. create
 * attaches the group, rebuilds, finishes creation and, when assertions are on, checks validity.
 * Its child lanes are the header lane followed by the lanes of the visible child groups and
 * tracks. collectChannels instead walks nested groups depth first, gathering track lane groups
 * and, unless only visible ones are wanted, master lanes. Membership changes mark the group as
 * changed in the change tracker.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.TrackLayout;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupTrack extends AbstractGroupLane {
    public static GroupTrack create(TypedTreeGroup typedTreeGroup) {
        GroupTrack groupTrack = new GroupTrack();
        groupTrack.initialize(typedTreeGroup);
        groupTrack.finishCreation();
        assert Asserts.check(groupTrack.isValid());
        return groupTrack;
    }

    protected GroupTrack() {
    }

    protected final void initialize(TypedTreeGroup typedTreeGroup) {
        attach(typedTreeGroup);
        super.setTimeUnit(TimeUnitFormat.BEATS);
        rebuild();
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    @Override
    protected TimeFormat createTimeFormat() {
        return TimeFormat.of(TimeUnitFormat.BEATS);
    }

    private GroupTrackSink renderSink;

    /** Where edits on the group track's lanes report what they make and select (made on first use). */
    public RenderSink getRenderSink() {
        if (renderSink == null) {
            renderSink = new GroupTrackSink(this);
        }
        return renderSink;
    }

    public TypedTreeGroup getGroup() {
        return getAttached(TypedTreeGroup.class);
    }

    @Override
    public TrackLane getParentTrack() {
        TypedTreeGroup group = getGroup();
        if (group == null) {
            return null;
        }
        TypedTreeGroup parentGroup = group.getParentGroup();
        return parentGroup != null ? parentGroup.getGroupTrack() : null;
    }

    /**
     * Asking for all channels forces includeTracks on; asking for visible ones follows the display
     * option instead.
     */
    public List collectChannels(boolean visibleOnly) {
        ArrayList arrayList = new ArrayList();
        collectChannelsInto(arrayList, visibleOnly, !visibleOnly || getOwnerView().getDisplayOptions().includeTracks());
        return arrayList;
    }

    protected final void collectChannelsInto(List list, boolean visibleOnly, boolean includeTracks) {
        TypedTreeGroup group = getGroup();
        // With visibleOnly set, a collapsed group that is not the focused group adds nothing, and
        // its nested groups are not visited.
        if (group != null && (!visibleOnly || group.getExpandState().isExpanded() || group == getOwnerView().getDisplayOptions().getFocusedGroup())) {
            // Nested groups come first, then this group's tracks, then its master lane. So a group
            // A holding a group B yields B's entries before A's tracks, with A's master last.
            collectNested(list, visibleOnly, includeTracks);
            if (!visibleOnly || includeTracks) {
                Iterator it = group.getTracks().iterator();
                while (it.hasNext()) {
                    list.add(((Track2) it.next()).getLaneGroup());
                }
            }
            if (!visibleOnly) {
                list.add(group.getMasterTrack().getLaneGroup());
            }
        }
    }

    private void collectNested(List list, boolean visibleOnly, boolean includeTracks) {
        for (TypedNode node : (List<TypedNode>) getGroup().getChildNodes()) {
            if (node instanceof TypedTreeGroup) {
                ((TypedTreeGroup) node).getGroupTrack().collectChannelsInto(list, visibleOnly, includeTracks);
            }
        }
    }

    /**
     * Returns the content of each lane from collectChannels, in the same order; every lane must be
     * a NoteExpressionLaneGroup or the cast throws.
     */
    public List getChannelNames(boolean visibleOnly) {
        ArrayList arrayList = new ArrayList();
        Iterator it = collectChannels(visibleOnly).iterator();
        while (it.hasNext()) {
            arrayList.add(((NoteExpressionLaneGroup) it.next()).getContent());
        }
        return arrayList;
    }

    @Override
    protected void collectChildren(List list) {
        super.collectChildren(list);
        // The header lane is added after the base children even when no group is attached.
        list.add(this.headerLane);
        TypedTreeGroup group = getGroup();
        if (group != null) {
            for (TypedNode node : (List<TypedNode>) group.getVisibleChildNodes()) {
                if (node instanceof TypedTreeGroup) {
                    list.add(((TypedTreeGroup) node).getGroupTrack());
                } else {
                    list.add(((Track2) node).getLaneGroup());
                }
            }
        }
    }

    /**
     * Requires an attached group; gathers the items of each track's lane group content from
     * getAllTracks.
     */
    public List collectNestedItems() {
        ArrayList arrayList = new ArrayList();
        Iterator it = getGroup().getAllTracks().iterator();
        while (it.hasNext()) {
            arrayList.addAll(((Track2) it.next()).getLaneGroup().getContent().getItems());
        }
        return arrayList;
    }

    @Override
    protected boolean isBound() {
        // The track counts as bound only while a group is attached.
        return getGroup() != null;
    }

    public void addChannel(Track2 track2) {
        addMember(track2.getLaneGroup());
        getChangeTracker().markChanged(getGroup());
    }

    public void removeChannel(Track2 track2) {
        removeMember(track2.getLaneGroup());
        getChangeTracker().markChanged(getGroup());
    }

    public void addGroup(TypedTreeGroup typedTreeGroup) {
        addMember(typedTreeGroup.getGroupTrack());
        getChangeTracker().markChanged(getGroup());
    }

    public void removeGroup(TypedTreeGroup typedTreeGroup) {
        removeMember(typedTreeGroup.getGroupTrack());
        getChangeTracker().markChanged(getGroup());
    }

    @Override
    protected TrackLayout createLayout() {
        return LayoutFactory.create(this.layoutKey);
    }

    @Override
    protected double getMinimumHeight() {
        return 0.0d;
    }

    @Override
    protected double getPreferredHeight() {
        // A positive base height is raised to at least 4, and 0 or below falls back to 16. For
        // example, 2 gives 4, 20 gives 20 and 0 gives 16.
        double height = super.getPreferredHeight();
        if (height > 0.0d) {
            return Math.max(4.0d, height);
        }
        return 16.0d;
    }

    @Override
    public void updateLayout() {
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        // The group track's scroll offset must remain 0.
        assert Asserts.check(this.scrollOffset == 0.0d);
    }

    @Override
    public TimelineContext getTimelineContext() {
        return getParentTrack();
    }

    /** The timeline state of the lane: the arranger timeline attached to it, or null. */
    public ArrangerTimeline getTimelineState() {
        return getAttached(ArrangerTimeline.class);
    }
}
