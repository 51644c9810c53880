package unnamed;

/**
 * The state of a group track that its header and the track filters read: whether the group is
 * enabled (activated), and whether its child tracks are shown (a value the header's toggle binds
 * to; shown at first).
 */
public class GroupState {

    private final com.drarovan.flt.document.core.iface.GroupTrack group;
    private final ValueCell showChildTracks = new ValueCell(Boolean.TRUE);

    public GroupState(final com.drarovan.flt.document.core.iface.GroupTrack group) {
        this.group = group;
    }

    /** Whether the group is enabled: a deactivated group is not. */
    public boolean isEnabled() {
        return group.isActivated();
    }

    /** Whether the group's child tracks are shown. */
    public ValueCell getShowChildTracks() {
        return showChildTracks;
    }
}
