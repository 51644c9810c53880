package unnamed;

/**
 * What a channel list asks its note editor: the selection its rows select in.
 */
public class ChannelListDelegate {
    private final NoteLaneEditor editor;

    public ChannelListDelegate(NoteLaneEditor editor) {
        this.editor = editor;
    }

    public NoteSelectionModel getNoteSelection() {
        return editor.getNoteSelection();
    }

    /** Selects the channel's notes; with extend, they join the selection. */
    public void selectChannel(int channel, boolean extend) {
        getNoteSelection().selectChannel(channel, extend);
        editor.repaint();
    }
}
