package unnamed;

import com.drarovan.ramona.core.ParamValue;

/**
 * The colour of a panel item: DEFAULT keeps the skin's own colours; the others tint the item.
 */
public enum ColorOption implements ParamValue {
    DEFAULT,
    GRAY,
    GREEN,
    YELLOW,
    RED
}
