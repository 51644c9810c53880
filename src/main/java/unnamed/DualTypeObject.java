package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The object side of a dual-type view: the track input (an owner and a typed object) that its
 * object-like getters return.
 */
public abstract class DualTypeObject extends TrackInputBase implements Context2, HandleObject {

    protected DualTypeObject() {
    }
}
