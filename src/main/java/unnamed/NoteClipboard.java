package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Notes copied from a clip: the items, where they came from, and the range they cover.
 */
public class NoteClipboard implements Session {

    private final List items;
    private final OrderedMarker marker;
    private final double position;
    private final double length;
    private final double offset;
    private final boolean fromFile;
    private final Map attributes;

    public NoteClipboard(final List items, final OrderedMarker marker, final double position, final double length,
        final double offset, final boolean fromFile, final Map attributes) {
        this.items = items;
        this.marker = marker;
        this.position = position;
        this.length = length;
        this.offset = offset;
        this.fromFile = fromFile;
        this.attributes = attributes;
    }

    public List getItems() {
        return items;
    }

    public double getPosition() {
        return position;
    }

    public double getLength() {
        return length;
    }

    public double getOffset() {
        return offset;
    }

    public Map getAttributes() {
        return attributes;
    }

    /** The clip the notes were copied from, or null when they came from a file. */
    public ClipEditorBase getSourceClip() {
        return fromFile ? null : (ClipEditorBase) marker.getOwner().findAncestor(ClipEditorBase.class);
    }
}
