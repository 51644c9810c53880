package unnamed;

/**
 * Mixer channel view, the instances that ChannelTypeBase describes.
 */
public abstract class AbstractChannel extends PaddedBox {

    /** The group track the channel shows, if it shows one. */
    private com.drarovan.flt.document.core.iface.GroupTrack group;

    protected AbstractChannel() {
    }

    /** Sets the channel up for the group track, as a child of the track source it belongs to, showing its tracks. */
    protected void init(final com.drarovan.flt.document.core.iface.GroupTrack group, final TrackSource source) {
        this.group = group;
        if (source instanceof Component) {
            setParent((Component) source);
        }
        showTracks();
    }

    /** The tracks the channel shows a strip for, in their order, each followed by the name it shows. */
    private final java.util.List<Object> shown = new java.util.ArrayList<>();

    /**
     * Shows a strip for each main track of the group (the header of a group track), then for each
     * of its effect tracks, and one for the group's master track, side by side; they are made again when the group's tracks or their
     * names changed.
     */
    public void showTracks() {
        final java.util.List<Object> tracks = new java.util.ArrayList<>();
        for (int i = 0; i < group.getMainTrackCount(); i++) {
            tracks.add(group.getMainTrack(i));
        }
        for (int i = 0; i < group.getEffectTrackCount(); i++) {
            tracks.add(group.getEffectTrack(i));
        }
        if (group.getMasterTrack() != null) {
            tracks.add(group.getMasterTrack());
        }
        final java.util.List<Object> named = new java.util.ArrayList<>();
        for (final Object track : tracks) {
            named.add(track);
            named.add(((com.drarovan.flt.document.core.iface.TrackBase) track).getDisplayName());
        }
        if (named.equals(shown)) {
            return;
        }
        shown.clear();
        shown.addAll(named);
        final LayoutBox strips = LayoutBox.row();
        for (final Object track : tracks) {
            strips.add(track instanceof com.drarovan.flt.document.core.iface.GroupTrack
                ? buildGroupWidget((com.drarovan.flt.document.core.iface.GroupTrack) track) : buildWidget((MidiNoteTarget) track));
        }
        setPaintable(strips);
    }

    public com.drarovan.flt.document.core.iface.GroupTrack getGroupTrack() {
        return group;
    }

    /** Whether the channel shows its output section. */
    protected boolean isOutputEnabled() {
        return true;
    }

    // The widgets of the channel's strip, made by each kind of channel.

    protected abstract Component buildWidget(MidiNoteTarget target);

    protected abstract Component buildGroupWidget(com.drarovan.flt.document.core.iface.GroupTrack group);

    protected abstract Component buildHeaderWidget(MidiNoteTarget target);

    protected abstract Component buildFooterWidget(MidiNoteTarget target);

    // The object seen as its own type and as each type above it.

    public AbstractChannel getAbstractChannel() {
        return this;
    }

    public Device2 getInfo() {
        return ChannelTypeBase.INSTANCE;
    }

    public com.drarovan.ramona.core.Context2 getCoreObject() {
        return (com.drarovan.ramona.core.Context2) this;
    }

    public PeerLayout getLayout() {
        return ChannelTypeBase.INSTANCE;
    }

    public PaddedBox getPaddedBox() {
        return this;
    }

    public PeerStyle getPeerStyle() {
        return ChannelTypeBase.INSTANCE;
    }

    public EditorStyle getEditorStyle() {
        return this;
    }

    public PeerBounds getPeerBounds() {
        return ChannelTypeBase.INSTANCE;
    }

    public PeerInput getPeerInput() {
        return ChannelTypeBase.INSTANCE;
    }

    public Component getComponent() {
        return this;
    }

    public PeerTiming getPeerTiming() {
        return ChannelTypeBase.INSTANCE;
    }

    public EditorDelegate getEditorDelegate() {
        return this;
    }

    public com.drarovan.ramona.core.Group getGroup() {
        return this;
    }
}
