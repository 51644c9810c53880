package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;

/**
 * A reference to a track.
 */
public interface TrackRef {

    TrackBase getTrack();
}
