package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One lane of a track: a key lane (one channel and key of a note or audio track) or the lane of a
 * group. Key lanes are shared by the clips that use them and counted, so the track can drop a lane
 * once no clip refers to it. A lane is the timeline context of the widgets that show it.
 */
public abstract class TrackLane implements TimelineContext, NoteTemplate {
    private final NoteTrackBase noteTrack;
    private int referenceCount;

    protected TrackLane() {
        this(null);
    }

    protected TrackLane(final NoteTrackBase noteTrack) {
        this.noteTrack = noteTrack;
    }

    /** The track the lane belongs to, or null for a group's lane. */
    public NoteTrackBase getNoteTrack() {
        return noteTrack;
    }

    /** The track the lane belongs to (key lanes name their own track type). */
    public Object getTrack() {
        return noteTrack;
    }

    public abstract int getChannel();

    /** The key (pitch) of a key lane. */
    public abstract int getKey();

    protected abstract String getName();

    public abstract int getChannelCount();

    public boolean isAudioLane() {
        return false;
    }

    public boolean isGroup() {
        return false;
    }

    public void addReference() {
        referenceCount++;
    }

    public void removeReference() {
        assert Asserts.check(referenceCount > 0);
        referenceCount--;
    }

    public int getReferenceCount() {
        return referenceCount;
    }

    /** The note target of the lane's track. */
    public MidiNoteTarget getNoteTarget() {
        return noteTrack != null ? noteTrack.getNoteTarget() : null;
    }

    /** The note timeline the lane shows. */
    public MessageList getTimeline() {
        return noteTrack != null ? noteTrack.getNoteTimeline() : null;
    }

    /** Tells listeners of every change of the lane's track. */
    public Listenable getChangeNotifier() {
        return new Listenable() {
            @Override
            public void addListener(final EventListener listener) {
                if (noteTrack != null) {
                    noteTrack.addChangeListener(listener);
                }
            }

            @Override
            public void removeListener(final EventListener listener) {
                if (noteTrack != null) {
                    noteTrack.removeChangeListener(listener);
                }
            }
        };
    }

    /** The labels shown beside the lane. */
    public List<String> getLaneLabels() {
        return Collections.singletonList(getName());
    }

    /** The lane this one is nested in, or null. */
    public TrackLane getParentTrack() {
        return null;
    }

    /** The context the widgets of this lane work in. */
    public TimelineContext getTimelineContext() {
        return this;
    }

    @Override
    public TimelineContext getParent() {
        final TrackLane parent = getParentTrack();
        if (parent != null) {
            return parent;
        }
        return noteTrack != null ? noteTrack.getTrackState() : null;
    }

    @Override
    public EditSession getEditSession() {
        final TimelineContext parent = getParent();
        return parent != null ? parent.getEditSession() : null;
    }

    @Override
    public ValueRange getValueRange() {
        if (noteTrack != null) {
            return noteTrack.getValueRange();
        }
        final TimelineContext parent = getParent();
        return parent != null ? parent.getValueRange() : null;
    }

    @Override
    public ValueRange getViewRange() {
        if (noteTrack != null) {
            return noteTrack.getViewRange();
        }
        final TimelineContext parent = getParent();
        return parent != null ? parent.getViewRange() : null;
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        final TimelineContext parent = getParent();
        return parent != null ? parent.getGroup() : null;
    }

    @Override
    public Device2 getPeerContext() {
        final TimelineContext parent = getParent();
        return parent != null ? parent.getPeerContext() : null;
    }
}
