package unnamed;

import com.drarovan.base.geom.Interval;

/**
 * The note editor state of a track that a slot container shows: the channel selected for note
 * input is the track's insertion channel, and the lanes it lays out are the track's.
 */
public class TrackNoteEditorState extends NoteEditorState {

    private final NoteTrackBase track;

    public TrackNoteEditorState(final NoteTrackBase track) {
        this.track = track;
    }

    /** The host of the floating panels of the application's main window. */
    @Override
    public ClipPanelHost getPanelHost() {
        final MainWindow window = com.drarovan.flt.app.StudioApplication.getInstance().getMainWindow();
        return window != null ? window.getPanelHost() : null;
    }

    /** The root timeline context: the track's editors sit in no nearer one. */
    @Override
    public EditorContext getEditorContext() {
        return TimelineContext.INSTANCE;
    }

    @Override
    public IndexedValue2 getSelectedChannel() {
        return track.getChannelSource();
    }

    @Override
    public Object getLaneModel() {
        return track;
    }

    @Override
    public Interval getRangeBounds(final RangeItem item) {
        return new Interval(item.getPosition(), item.getEndPosition());
    }

    @Override
    public Interval getRangeAt(final double start, final double end) {
        return end > start ? new Interval(start, end) : null;
    }
}
