/*
 * A track task that keeps a list and lays its items out on the track from its index, through
 * ListLayouts with this task passed as the final argument.
 */
package unnamed;

import java.util.List;

class ListTask extends TaskBase {

    public ListTask(TrackElement track, List list, int pos) {
        super(track, pos);
        this.items = list;
    }

    @Override
    protected void layoutItems() {
        ListLayouts.layout((TrackElement) getTrack(), items, getIndex(), true, null, this);
    }

    private final List items;

}
