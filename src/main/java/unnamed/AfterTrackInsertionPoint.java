/*
 * Gives the clipboard the place after a proxied track where pasted tracks go. The place is looked
 * up from the proxy's current target on each call, and no browse root is offered.
 */
package unnamed;

import com.drarovan.flt.control_surface.proxy.TrackProxy;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

/**
 * Inserts tracks after the track of a track proxy.
 */
public class AfterTrackInsertionPoint extends ClipboardInsertionPoint {

    private final TrackProxy track;

    public AfterTrackInsertionPoint(final TrackProxy track) {
        super(track);
        this.track = track;
    }

    @Override
    protected Element2 getInsertTarget() {
        // With no target behind the proxy there is no place to insert, so null is returned instead
        // of calling forItem.
        final TrackBase target = (TrackBase) track.getTarget();
        return target != null ? TrackHeaderInsertionPoint.forItem(target, false, null) : null;
    }

    @Override
    protected BrowseRoot getBrowseRoot() {
        return null;
    }
}
