package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineView;

/**
 * The split action of a timeline item: the track it acts on, and the split itself.
 */
public interface ItemAction {
    TimelineView getTrack();

    /**
     * Splits at the (snapped) split position; the clicked position, the number of selected items
     * and the marker's order tell which items go.
     */
    void apply(double splitPosition, double clickPosition, int selectedCount, Object order, ItemFilter filter);
}
