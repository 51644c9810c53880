package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The clips a note editor follows: the track selection holds the selected clips and clip groups,
 * the clip selection the current clip. Of a group, only the instrument clips take note edits. The
 * mixer value keeps the editor's view settings that are stored with each clip.
 */
public class NoteEditorClipModel
{
    private final SimpleValue trackSelection = new SimpleValue();
    private final SimpleValue clipSelection = new SimpleValue();
    private final SimpleValue mixerModel = new SimpleValue();

    /** The selected clips and clip groups, as a list (empty while nothing is selected). */
    public Listenable getTrackSelection()
    {
        return trackSelection;
    }

    /** The current clip. */
    public Listenable getClipSelection()
    {
        return clipSelection;
    }

    public MeterSource getMixerModel()
    {
        return mixerModel;
    }

    /** The current clip, or null. */
    public TreeItem getCurrent()
    {
        final Object value = clipSelection.getValue();
        return value instanceof TreeItem ? (TreeItem) value : null;
    }

    /** The selected clips and clip groups. */
    public List getItems()
    {
        final Object value = trackSelection.getValue();
        return value instanceof List ? (List) value : Collections.emptyList();
    }

    /** Whether the clip of a group takes note edits: it holds instrument notes. */
    public boolean isEditable(final ClipEditorBase clip)
    {
        return clip.isInstrumentClip();
    }
}
