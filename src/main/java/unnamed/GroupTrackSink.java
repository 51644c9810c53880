package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Where an edit on the lanes of a group track reports what it makes and selects: the notes it adds
 * become the sink's notes, what it selects is kept as the sink's selection, the range it reaches
 * widens the sink's time range, and the group track is laid out again when the outermost update
 * ends.
 */
public class GroupTrackSink extends RenderSink {

    private final GroupTrack track;
    private final Set selection = new LinkedHashSet();
    private double rangeStart = Double.POSITIVE_INFINITY;
    private double rangeEnd = Double.NEGATIVE_INFINITY;

    public GroupTrackSink(final GroupTrack track) {
        this.track = track;
    }

    @Override
    protected void onUpdated() {
        track.invalidateLayout();
    }

    /** The group track the edits work on. */
    @Override
    public Object getOwner() {
        return track;
    }

    /** The group whose tracks the selection is made among. */
    @Override
    public Object getSelector() {
        return track.getGroup();
    }

    /** The view that shows the group track. */
    @Override
    public Object getEditor() {
        return track.getOwnerView();
    }

    /** The selection as it stands: it replaces the one before; its item is the one chosen last. */
    @Override
    public SelectionState getSelectionState() {
        Object last = null;
        for (final Object item : selection) {
            last = item;
        }
        final Object focused = last;
        return new SelectionState() {
            @Override
            public boolean isAdditive() {
                return false;
            }

            @Override
            public <T> T getSelectedItem() {
                return (T) focused;
            }
        };
    }

    /** The whole beats the edits reached, from the earliest start to the latest end; null before any. */
    @Override
    public TimeRange getTimeRange() {
        if (rangeStart > rangeEnd) {
            return null;
        }
        final long end = (long) Math.ceil(rangeEnd);
        return new TimeRange((long) Math.floor(rangeStart), end, end);
    }

    /** Edits on a group track work at the model's own scale, one unit per beat. */
    @Override
    public double getZoom() {
        return 1.0;
    }

    @Override
    public void select(final Context2 context) {
        selection.clear();
        selection.add(context);
    }

    @Override
    public void selectAll(final List items) {
        selection.clear();
        selection.addAll(items);
    }

    @Override
    public void addToSelection(final Context2 context) {
        selection.remove(context);
        selection.add(context);
    }

    @Override
    public void onAdded(final Object note) {
        noteSet.add(note);
    }

    /** A clip the edit inserted is selected along with what was selected before. */
    @Override
    public void onClipInserted(final ClipEditorBase clip) {
        selection.add(clip);
    }

    @Override
    public void accept(final double start, final double end) {
        rangeStart = Math.min(rangeStart, start);
        rangeEnd = Math.max(rangeEnd, end);
    }
}
