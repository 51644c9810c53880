package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * Base of the views that show the lanes of a slot container: set up for a container and a lane
 * editor, laid out and activated; they make one component for each lane.
 */
public abstract class LaneViewBase extends Component {

    private AbstractSlotContainer item;
    private NoteLaneEditor editor;
    private boolean active;

    protected void setup(final AbstractSlotContainer item, final NoteLaneEditor editor) {
        this.item = item;
        this.editor = editor;
    }

    /** Lays the view out; views with a layout of their own add it here. */
    protected void setupLayout() {
    }

    public void activate() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    public AbstractSlotContainer getItem() {
        return item;
    }

    public NoteLaneEditor getEditor() {
        return editor;
    }

    /** Whether the lanes can't be edited: when the container's note selection is locked. */
    public boolean isReadOnly() {
        return item == null || !item.isNotLocked();
    }

    public abstract Component createComponent(AbstractAudioLane lane);

    protected abstract Component createComponent(AbstractAudioLane lane, boolean placeholder);

    protected LongSize getPreferredSize() {
        return getNaturalSize();
    }
}
