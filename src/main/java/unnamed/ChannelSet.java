package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The note channels of a container as one set: a channel object for each channel item, the mode
 * the channels are shown in (the track's channel mode, a ChannelFilterMode), and the note editor
 * whose selected channel they follow.
 */
public class ChannelSet {
    private final NoteEditorState noteEditor;
    private final List channelItems;
    private final List channels = new ArrayList();
    private final Listenable channelMode;

    public ChannelSet(NoteEditorState noteEditor, List channelItems, Listenable channelMode) {
        this.noteEditor = noteEditor;
        this.channelItems = channelItems;
        this.channelMode = channelMode;
    }

    public NoteEditorState getNoteEditor() {
        return noteEditor;
    }

    /** The items the channel rows are made for, one for each channel. */
    public List getChannelItems() {
        return Collections.unmodifiableList(channelItems);
    }

    /** The channel of the index, made on first use. */
    public NoteChannel getChannel(int index) {
        while (channels.size() <= index)
            channels.add(new NoteChannel(channels.size()));
        return (NoteChannel) channels.get(index);
    }

    /** The ChannelFilterMode the channels are shown in. */
    public Listenable channelModeProperty() {
        return channelMode;
    }
}
