/*
 * Flags that choose how a value is formatted as text.
 */
package unnamed;

import java.util.EnumSet;

public enum ValueFormatFlag {
    LIMITED_LENGTH,
    ADD_UNIT_LABEL,
    ALLOW_UNICODE,
    IS_AXIS_LABEL;

    /**
     * Only two flags can be set here: (true, false) gives {LIMITED_LENGTH}, and (false, false)
     * gives an empty set.
     */
    public static EnumSet<ValueFormatFlag> fromFlags(boolean limitedLength, boolean addUnitLabel) {
        EnumSet<ValueFormatFlag> result = EnumSet.noneOf(ValueFormatFlag.class);
        if (limitedLength) {
            result.add(LIMITED_LENGTH);
        }
        if (addUnitLabel) {
            result.add(ADD_UNIT_LABEL);
        }
        return result;
    }
}
