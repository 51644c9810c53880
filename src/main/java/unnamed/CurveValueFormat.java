package unnamed;

/**
 * Formats and reads a named value that is shown through a curve and in a unit (the Link tempo
 * field's formatter).
 */
public class CurveValueFormat implements ValueFormatter {
    private final Curve curve;
    private final Unit unit;
    private final String name;

    public CurveValueFormat(final Curve curve, final Unit unit, final String name) {
        this.curve = curve;
        this.unit = unit;
        this.name = name;
    }

    @Override
    public String formatValueDetailed(final double value, final boolean compact, final boolean toDisplay) {
        return unit.format(String.valueOf(curve.toDisplay(value)));
    }

    @Override
    public double parseValue(final String text, final double defaultValue) throws ValueParseException {
        try {
            return curve.fromDisplay(Double.parseDouble(unit.strip(text)));
        } catch (final NumberFormatException e) {
            throw new ValueParseException(0, "Cannot read " + name + " from " + text);
        }
    }
}
