package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A special boolean value atom.
 */
public class SpecialBooleanValueSerializer extends Group {

    public SpecialBooleanValueSerializer() {
    }
}
