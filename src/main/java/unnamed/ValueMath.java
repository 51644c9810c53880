package unnamed;

import java.util.Locale;

/**
 * Turns a normalized parameter value (0 to 1) into the text of its display range and back: the
 * range runs from lower to upper, values snap to the step, and the text shows the given number of
 * fraction digits. A bipolar value shows its sign.
 */
public final class ValueMath {

	private ValueMath() {
	}

	/** The normalized value as text in the range. */
	public static String format(final int digits, final double lower, final double upper, final double step,
			final double value, final ParameterSource source, final int formatUnit, final boolean bipolar) {
		final double plain = snap(lower + value * (upper - lower), step);
		final String text = String.format(Locale.US, "%." + Math.max(0, digits) + "f", plain);
		return bipolar && plain > 0.0 ? "+" + text : text;
	}

	/**
	 * The normalized value of a typed text in the range, plus the base that formatting took off;
	 * the number is kept within the range and snapped to the step.
	 */
	public static double parse(final String text, final boolean bipolar, final double lower, final double upper,
			final double step, final double base, final int digits) throws ValueParseException {
		final String trimmed = text == null ? "" : text.trim();
		int end = 0;
		while (end < trimmed.length() && "+-0123456789.,".indexOf(trimmed.charAt(end)) >= 0) {
			end++;
		}
		final double number;
		try {
			number = Double.parseDouble(trimmed.substring(0, end).replace(',', '.'));
		} catch (NumberFormatException e) {
			throw new ValueParseException(0, "Not a number: " + trimmed);
		}
		final double clamped = Math.max(Math.min(lower, upper), Math.min(Math.max(lower, upper), snap(number, step)));
		final double span = upper - lower;
		final double normalized = span == 0.0 ? 0.0 : (clamped - lower) / span;
		return normalized + base;
	}

	private static double snap(final double value, final double step) {
		return step > 0.0 ? Math.rint(value / step) * step : value;
	}
}
