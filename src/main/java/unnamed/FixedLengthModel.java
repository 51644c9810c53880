package unnamed;

import com.drarovan.ramona.core.BoundValue;

/**
 * The values the fixed length inspector edits: the length mode (on or off), and the quantize
 * amount and subdivision of the custom length.
 */
public interface FixedLengthModel {

    BoundValue getLengthProperty();

    Listenable getModeProperty();

    BoundValue getQuantizeProperty();
}
