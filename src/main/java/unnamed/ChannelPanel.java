/*
 * Holds the note editor state and note lane editor that a channel panel is made for; create sets
 * both, and the getters read them back.
 */
package unnamed;

/**
 * The panel of the note channels of a note editor.
 */
public class ChannelPanel extends Component {
    private NoteEditorState state;
    private NoteLaneEditor editor;

    public static ChannelPanel create(NoteEditorState state, NoteLaneEditor editor) {
        final ChannelPanel panel = new ChannelPanel();
        panel.state = state;
        panel.editor = editor;
        return panel;
    }

    protected ChannelPanel() {
    }

    public NoteEditorState getState() {
        return state;
    }

    public NoteLaneEditor getEditor() {
        return editor;
    }
}
