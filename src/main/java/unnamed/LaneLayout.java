package unnamed;

/**
 * How the lanes of a note view are laid out: the kind of lanes, the range of notes they show and
 * the height each lane gets from the size of the view.
 */
public class LaneLayout extends AutomationCurve implements Viewport {
    private final Object kind;
    private final Object options;
    private Object noteRange;
    private Object size;
    private int updates;

    /** A layout of lanes of the kind, with the view's layout options. */
    public LaneLayout(Object kind, Object options) {
        super(null, null, null);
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

    /** The lowest note the lanes show: the start of the note range, or 0 (the lowest MIDI key) while none is set. */
    @Override
    public double getStart() {
        return noteRange instanceof com.drarovan.base.geom.DoubleRange
            ? ((com.drarovan.base.geom.DoubleRange) noteRange).getStart() : 0.0;
    }

    /** The highest note the lanes show: the end of the note range, or 127 (the highest MIDI key) while none is set. */
    @Override
    public double getEnd() {
        return noteRange instanceof com.drarovan.base.geom.DoubleRange
            ? ((com.drarovan.base.geom.DoubleRange) noteRange).getEnd() : 127.0;
    }

    /** Lays the lanes out again for the size the source gives. */
    public void update(Object sizeSource) {
        this.size = sizeSource;
        updates++;
    }

    public Object getSizeSource() {
        return size;
    }

    /**
     * The top of the lane in the widget it is drawn in, in pixels: the y of the component that
     * sizes the layout, or 0 (the widget's top) while no component sizes it.
     */
    public long getLaneY() {
        return size instanceof Component ? ((Component) size).getBounds().getY() : 0L;
    }
}
