package unnamed;

import com.drarovan.ramona.core.ParamValue;

/**
 * Where the text of a number field sits: at the left, in the centre or at the right.
 */
public enum TextAlignmentOption implements ParamValue {
    LEFT,
    CENTER,
    RIGHT
}
