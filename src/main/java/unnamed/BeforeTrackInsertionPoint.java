/*
 * Turns a track proxy into a clipboard insertion target placed at the header of the proxy's track.
 */
package unnamed;

import com.drarovan.flt.control_surface.proxy.TrackProxy;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

/**
 * Inserts tracks before the track of a track proxy.
 */
public class BeforeTrackInsertionPoint extends ClipboardInsertionPoint {

    private final TrackProxy track;

    public BeforeTrackInsertionPoint(final TrackProxy track) {
        super(track);
        this.track = track;
    }

    @Override
    protected Element2 getInsertTarget() {
        // The proxy may have no target right now; then there is nowhere to insert, so null is
        // returned instead of an insertion point.
        final TrackBase target = (TrackBase) track.getTarget();
        return target != null ? TrackHeaderInsertionPoint.forItem(target, true, null) : null;
    }

    @Override
    protected BrowseRoot getBrowseRoot() {
        return null;
    }
}
