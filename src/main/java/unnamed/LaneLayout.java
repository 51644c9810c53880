package unnamed;

/**
 * How the lanes of a note view are laid out: the kind of lanes, the range of notes they show and
 * the height each lane gets from the size of the view.
 */
public class LaneLayout {
    private final Object kind;
    private final Object options;
    private Object noteRange;
    private Object size;
    private int updates;

    /** A layout of lanes of the kind, with the view's layout options. */
    public LaneLayout(Object kind, Object options) {
        this.kind = kind;
        this.options = options;
    }

    public Object getKind() {
        return kind;
    }

    public Object getOptions() {
        return options;
    }

    /** The range of notes the lanes show. */
    public void setNoteRange(Object noteRange) {
        this.noteRange = noteRange;
    }

    public Object getNoteRange() {
        return noteRange;
    }

    /** Lays the lanes out again for the size the source gives. */
    public void update(Object sizeSource) {
        this.size = sizeSource;
        updates++;
    }

    public Object getSizeSource() {
        return size;
    }
}
