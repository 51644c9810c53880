package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Text helpers: bytes to hex text, parsing of numbers, booleans and UUIDs with a
 * {@link ValueParseException} for bad input, splitting, and quoting of command lines.
 */
public final class ByteEncoder
{
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private ByteEncoder()
	{
	}

	/**
	 * The bytes as lower-case hex digits, two per byte.
	 */
	public static String encode(final byte[] bytes)
	{
		final char[] result = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			result[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
			result[2 * i + 1] = HEX[bytes[i] & 0xf];
		}
		return new String(result);
	}

	/**
	 * The text escaped for a properties file: backslashes, line breaks and characters outside
	 * ASCII are written as escapes.
	 */
	public static String encode(final String text)
	{
		final StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			final char ch = text.charAt(i);
			if (ch == '\\') {
				result.append("\\\\");
			} else if (ch == '\n') {
				result.append("\\n");
			} else if (ch == '\r') {
				result.append("\\r");
			} else if (ch == '\t') {
				result.append("\\t");
			} else if (ch < 0x20 || ch > 0x7e) {
				result.append(String.format("\\u%04x", Integer.valueOf(ch)));
			} else {
				result.append(ch);
			}
		}
		return result.toString();
	}

	/**
	 * The strings joined with a space, each quoted when it holds a space or a quote.
	 */
	public static String encode(final String[] strings)
	{
		return toCommandLine(strings);
	}

	/**
	 * A command line for the arguments: each one that is empty or holds white space or quotes is
	 * put in double quotes, with inner quotes escaped.
	 */
	public static String toCommandLine(final String[] arguments)
	{
		final StringBuilder result = new StringBuilder();
		for (int i = 0; i < arguments.length; i++) {
			if (i > 0) {
				result.append(' ');
			}
			final String argument = arguments[i] == null ? "" : arguments[i];
			if (argument.isEmpty() || argument.matches(".*[\\s\"].*")) {
				result.append('"').append(argument.replace("\"", "\\\"")).append('"');
			} else {
				result.append(argument);
			}
		}
		return result.toString();
	}

	/**
	 * The text with its first letter in upper case.
	 */
	public static String humanize(final String text)
	{
		if (text.isEmpty()) {
			return text;
		}
		return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
	}

	public static String[] split(final String text, final String separator)
	{
		return split(text, separator, false);
	}

	/**
	 * The parts of the text between the separators; with trim, each part is trimmed and empty
	 * parts are left out.
	 */
	public static String[] split(final String text, final String separator, final boolean trim)
	{
		final List result = new ArrayList();
		int start = 0;
		for (;;) {
			final int end = text.indexOf(separator, start);
			final String part = (end < 0) ? text.substring(start) : text.substring(start, end);
			if (!trim) {
				result.add(part);
			} else if (!part.trim().isEmpty()) {
				result.add(part.trim());
			}
			if (end < 0) {
				break;
			}
			start = end + separator.length();
		}
		return (String[]) result.toArray(new String[result.size()]);
	}

	public static int parseInt(final String text)
		throws NumberParseException
	{
		try {
			return Integer.parseInt(text.trim());
		}
		catch (final NumberFormatException exc) {
			throw new NumberParseException(text);
		}
	}

	public static long parseLong(final String text, final int radix)
		throws NumberParseException
	{
		try {
			return Long.parseLong(text.trim(), radix);
		}
		catch (final NumberFormatException exc) {
			throw new NumberParseException(text);
		}
	}

	public static int parseInteger(final String text)
		throws ValueParseException
	{
		return parseInt(text);
	}

	/**
	 * A non-negative index.
	 */
	public static int parseIndex(final String text)
		throws ValueParseException
	{
		final int index = parseInt(text);
		if (index < 0) {
			throw new ValueParseException(0, "Not an index: " + text);
		}
		return index;
	}

	public static double parseDouble(final String text)
		throws ValueParseException
	{
		try {
			return Double.parseDouble(text.trim());
		}
		catch (final NumberFormatException exc) {
			throw new NumberParseException(text);
		}
	}

	/**
	 * A decimal number; "Infinity" and "-Infinity" are accepted.
	 */
	public static double parseNumber(final String text)
		throws ValueParseException
	{
		return parseDouble(text);
	}

	/**
	 * "true", "yes", "on" or "1" for true, "false", "no", "off" or "0" for false, in any case.
	 */
	public static boolean parseBoolean(final String text)
		throws ValueParseException
	{
		final String word = text.trim().toLowerCase(Locale.ROOT);
		if (word.equals("true") || word.equals("yes") || word.equals("on") || word.equals("1")) {
			return true;
		}
		if (word.equals("false") || word.equals("no") || word.equals("off") || word.equals("0")) {
			return false;
		}
		throw new ValueParseException(0, "Not a boolean: " + text);
	}

	public static UUID parseUuid(final String text)
		throws ValueParseException
	{
		try {
			return UUID.fromString(text.trim());
		}
		catch (final IllegalArgumentException exc) {
			throw new ValueParseException(0, "Not a UUID: " + text);
		}
	}
}
