/*
 * Formats a slider's double value as whole-number text and parses such text back, keeping the
 * integer range it was built with.
 */
package unnamed;

/**
 * Shows and reads the value of an integer port's slider as a whole number.
 */
class IntRangeFormatter implements ValueFormatter
{
    private final IntRange range;

    IntRangeFormatter( final IntRange range )
    {
        this.range = range;
    }

    public IntRange getRange()
    {
        return range;
    }

    @Override
    public String formatValueDetailed( final double value, final boolean compact, final boolean toDisplay )
    {
        // Rounds half up, so 2.5 shows as 3 and -2.5 as -2; compact and toDisplay do not change
        // the text.
        return Long.toString( Math.round( value ) );
    }

    @Override
    public double parseValue( final String text, final double defaultValue ) throws ValueParseException
    {
        // Null becomes empty text, which then fails to parse; trimming lets " 7 " parse as 7.
        final String trimmed = text == null ? "" : text.trim();
        try
        {
            return Integer.parseInt( trimmed );
        }
        catch ( final NumberFormatException e )
        {
            throw new ValueParseException( 0, "Not a whole number: " + text );
        }
    }
}
