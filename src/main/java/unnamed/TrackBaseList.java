package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;

/**
 * The list a top-level track is positioned in: the track alone, so its position is 0.
 */
public class TrackBaseList implements MessageList {

    private final TrackBase track;

    public TrackBaseList(final TrackBase track) {
        this.track = track;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public Object get(final int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index " + index + " of a list of one track");
        }
        return track;
    }
}
