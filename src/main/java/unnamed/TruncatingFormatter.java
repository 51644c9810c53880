/*
 * Formats like EnumValueFormatter, but shortens long text when fromDisplay is true.
 */
package unnamed;

public class TruncatingFormatter extends EnumValueFormatter {
    public TruncatingFormatter(FormatterSettings settings) {
        super(settings);
    }

    @Override
    public String formatValue(double value, boolean fromDisplay, boolean unused) {
        int maxLength = 16;
        String formatted = super.formatValue(value, fromDisplay, unused);
        // Text longer than 16 characters is cut only when fromDisplay is true: a 20-character
        // result becomes its first 16 characters plus "...", 19 in all, while exactly 16 is kept
        // as is.
        if (fromDisplay && formatted.length() > maxLength) {
            return formatted.substring(0, maxLength) + "...";
        }
        return formatted;
    }
}
