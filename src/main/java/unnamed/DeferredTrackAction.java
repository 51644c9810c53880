/*
 * Deferred action that, when written, applies its stored items at the stored index to the track
 * through TrackOperations and passes the force-render flag on; all four fields are fixed at
 * construction.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

final class DeferredTrackAction extends ProductDefinition {
    final Track2 track;
    final List items;
    final int index;
    final boolean forceRender;

    DeferredTrackAction(final Track2 track2, final List list, final int n, final boolean b) {
        this.track = track2;
        this.items = list;
        this.index = n;
        this.forceRender = b;
    }

    @Override
    protected void write(final MessageWriter writer) {
        TrackOperations.apply(this.track, this.items, this.index, this.forceRender);
    }
}
