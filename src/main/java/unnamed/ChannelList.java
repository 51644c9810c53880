/*
 * Wraps a channel selection panel for the track that is current in a note lane editor's clip, and
 * keeps the state, settings, delegate, compact and selectable flags it was created with, plus a
 * paint colour set later.
 */
package unnamed;

/**
 * The list of the note channels of a note editor: the channel selection panel of the editor's
 * note container (its track note editor's channels, one row each).
 */
public class ChannelList extends Component {
    private NoteLaneEditor editor;
    private NoteEditorState state;
    private EditorSettings settings;
    private ChannelListDelegate delegate;
    private boolean compact;
    private boolean selectable;
    private Paint color;

    public static ChannelList create(NoteLaneEditor editor, NoteEditorState state, EditorSettings settings,
            ChannelListDelegate delegate, boolean compact, boolean selectable) {
        final ChannelList list = new ChannelList();
        list.editor = editor;
        list.state = state;
        list.settings = settings;
        list.delegate = delegate;
        list.compact = compact;
        list.selectable = selectable;
        // Needs the editor, its inner editor and the clip's current item to be non-null, or a
        // NullPointerException is thrown; the panel is built from the track that is current when
        // create runs, which serves as both the note target's owner and the track.
        final AbstractSlotContainer notes = editor.getEditor().getClip();
        final NoteTrackBase track = notes.getCurrentItem();
        list.setContent(com.drarovan.flt.widget.core.timeline.ChannelSelectionPanel.create(track.getNoteTarget(), track, notes, editor));
        return list;
    }

    protected ChannelList() {
    }

    public ChannelListDelegate getDelegate() {
        return delegate;
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Repaints straight away so the new paint is drawn; getColor returns null until a colour is
     * set.
     */
    public void setColor(Paint color) {
        this.color = color;
        repaint();
    }

    public Paint getColor() {
        return color;
    }
}
