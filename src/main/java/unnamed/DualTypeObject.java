package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The object side of a dual-type view: the typed object its object-like getters return.
 */
public abstract class DualTypeObject extends TypedObject implements Context2, HandleObject {

    protected DualTypeObject() {
    }
}
