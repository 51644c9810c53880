package unnamed;

/**
 * Turns a value into the text shown for it and a typed text back into a value. Formatters name
 * the three operations differently (format, formatValue, formatWithName ...); each implements
 * one name of each and the others lead to it.
 */
public interface ValueFormatter {
    default String format(double value) {
        return formatValue(value);
    }

    default String formatValue(double value) {
        return formatWithName(value);
    }

    default String formatWithName(double value) {
        return format(value, false, false);
    }

    /** The value as text; compact drops detail, and the last flag asks for the text to display. */
    default String format(double value, boolean compact, boolean toDisplay) {
        return formatValue(value, compact, toDisplay);
    }

    default String formatValue(double value, boolean compact, boolean toDisplay) {
        return formatValueDetailed(value, compact, toDisplay);
    }

    default String formatValueDetailed(double value, boolean compact, boolean toDisplay) {
        return String.valueOf(value);
    }

    /** The value the text stands for; the default value is kept where the text leaves it open. */
    default double parse(String text, double defaultValue) throws ValueParseException {
        return parseValue(text, defaultValue);
    }

    default double parseValue(String text, double defaultValue) throws ValueParseException {
        throw new ValueParseException(0, "Cannot read a value from " + text);
    }

    /** The text put in the field when the value is typed in; the shown text as it is. */
    default String prepareEditText(String text) {
        return text;
    }
}
