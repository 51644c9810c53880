package unnamed;

import com.drarovan.ramona.core.Gig;

/**
 * Reads and writes the warp mode of a clip, boxed as an object store does.
 */
public interface WarpModeStore {
    Object getWarpModeBoxed(Gig group);

    void setWarpMode(Gig group, Object mode);
}
