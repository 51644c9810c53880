package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A model object that is written into documents, as its descriptor resolves it.
 */
public abstract class SerializableObject extends AbstractSerializableObject implements Context2, PresetSlot {

    protected SerializableObject() {
    }
}
