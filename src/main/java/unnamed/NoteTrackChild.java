package unnamed;

/**
 * A node of a note track that stands for one channel and note, with the label it is shown with.
 * It is shown as a padded box: FC AbstractBooleanParameter hands its parameter node out as its
 * box, style, bounds, component and delegate.
 */
public abstract class NoteTrackChild extends PaddedBox implements ParameterInfo, com.drarovan.ramona.core.CoreNode {

    private final NoteTrackBase track;

    protected NoteTrackChild(final NoteTrackBase track) {
        this.track = track;
    }

    public NoteTrackBase getTrack() {
        return track;
    }

    public abstract int getChannel();

    public abstract int getNote();

    public abstract boolean isLocked();

    public abstract LabelValue getLabelBinding();

    /** The names other files use for the channel and the note (key) of the child. */
    public int getChannelIndex() {
        return getChannel();
    }

    public int getIndex() {
        return getChannel();
    }

    public int getKey() {
        return getNote();
    }
}
