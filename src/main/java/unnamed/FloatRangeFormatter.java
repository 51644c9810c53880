/*
 * Turns a float port's slider value into text and back as a plain decimal number. The range is
 * only stored for getRange: formatting prints the value as given, and parsing returns the number
 * read from the text.
 */
package unnamed;

/**
 * Shows and reads the value of a float port's slider, as a decimal number.
 */
class FloatRangeFormatter implements ValueFormatter
{
    private final FloatRange range;

    FloatRangeFormatter( final FloatRange range )
    {
        this.range = range;
    }

    public FloatRange getRange()
    {
        return range;
    }

    @Override
    public String formatValueDetailed( final double value, final boolean compact, final boolean toDisplay )
    {
        // Compact form uses two decimals in Locale.ROOT, so the separator is always a point:
        // 3.14159 gives "3.14", while the full form gives "3.14159". The toDisplay flag does not
        // change the result.
        return compact ? String.format( java.util.Locale.ROOT, "%.2f", value ) : Double.toString( value );
    }

    @Override
    public double parseValue( final String text, final double defaultValue ) throws ValueParseException
    {
        // Null text is treated as empty, which parseDouble rejects, so it ends in
        // ValueParseException; defaultValue is never returned.
        final String trimmed = text == null ? "" : text.trim();
        try
        {
            return Double.parseDouble( trimmed );
        }
        catch ( final NumberFormatException e )
        {
            // Any NumberFormatException becomes a ValueParseException with 0 as its first argument
            // and the raw text in its message.
            throw new ValueParseException( 0, "Not a number: " + text );
        }
    }
}
