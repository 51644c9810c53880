package unnamed;

import java.util.EnumSet;

/**
 * Shows a knob's value on a curve in a unit, and reads typed text back, through
 * {@link UnitConverter}. The name says what the value is (its tooltip title).
 */
public class UnitFormat {
    private final CurveType curve;
    private final NumericUnit unit;
    private final String name;

    public UnitFormat(CurveType curve, NumericUnit unit, String name) {
        this.curve = curve;
        this.unit = unit;
        this.name = name;
    }

    public CurveType getCurve() {
        return curve;
    }

    public NumericUnit getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }

    /** The value on the curve as text in the unit, with the unit's label. */
    public String format(double value) {
        return UnitConverter.formatValue(UnitConverter.curveToLinear(curve, value), unit,
            EnumSet.of(ValueFormatFlag.ADD_UNIT_LABEL));
    }

    /** The typed text as a value on the curve. */
    public double parse(String text) throws ValueParseException {
        return UnitConverter.parseValue(text, curve, unit);
    }
}
