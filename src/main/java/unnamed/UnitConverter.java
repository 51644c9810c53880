/*
 * Converts numbers between three scales: a display unit such as Hz, dB or seconds, a shared linear
 * value, and a curve value on which parameters are stored. parseValue reads text as a number plus
 * an optional suffix, picks the unit and a scale factor, and goes unit → linear → curve.
 * formatParameterValue goes the other way, curve → linear, and formatValue then turns the linear
 * value into unit text. The class holds no state; every method is static and depends only on its
 * arguments.
 */
package unnamed;

import com.drarovan.base.sound.InvalidMIDIPitchNameException;
import com.drarovan.base.sound.MidiPitchConverter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.EnumSet;
import java.util.Locale;

public class UnitConverter {

	/**
	 * Parses a number with an optional unit suffix from text and converts it into
	 * a value on the scale of the given curve.
	 */
	public static double parseValue(String text, CurveType curve, NumericUnit unit) throws ValueParseException {

		NumericUnit parsedUnit = unit;
		// The lookahead splits just before the first character that is not a digit, '.', ',', '∞'
		// or space, with at most two parts. For example, "1:4" becomes number "1" and unit ":4",
		// and "500ms" becomes "500" and "ms".
		String numberText = text.split("(?=[^0-9.,∞ ])", 2)[0], // number
				unitText = text.split("(?=[^0-9.,∞ ])", 2).length >= 2 ? text.split("(?=[^0-9.,∞ ])", 2)[1] : null; // unit string
		double value = 0;
		try {
			// Turns the decimal comma, the Unicode minus and ∞ into ASCII forms before parsing.
			// These are the characters formatValue writes under ALLOW_UNICODE.
			value = ByteEncoder.parseNumber(numberText.replace(',', '.').replace('−', '-').replace("∞", "Infinity"));
		} catch (ValueParseException parseError) {
			// The note-name fallbacks read the whole text, not just the number part. If the name
			// is also rejected, the first number error is rethrown, not the pitch error.
			if (unit == NumericUnit.HERTZ) {
				try {
					value = MidiPitchConverter.noteFrequency(text);
				} catch (InvalidMIDIPitchNameException e) {
					throw parseError;
				}
			} else if (unit == NumericUnit.SEMITONES) {
				try {
					value = MidiPitchConverter.noteNumberFromName(text);
				} catch (InvalidMIDIPitchNameException e) {
					throw parseError;
				}
			} else if (unit != NumericUnit.RATIO_INVERTED || !text.equalsIgnoreCase("infinity:1")) {
				// "Infinity:1", as formatValue prints it for RATIO_INVERTED, is read below.
				throw parseError;
			}
		}
		// The factor multiplies the number before unitToLinear, so "2 kHz" reaches HERTZ as 2 ×
		// 1000 = 2000.
		double factor = 1;
		if (unitText != null) {
			/* determine unit type */
			if (unit == NumericUnit.RATIO) {
				String ratioText = unitText.substring(1);

				if (text.equalsIgnoreCase("1:1")) {
					value = 0;
				} else if (ratioText.equalsIgnoreCase("infinity")) {
					// x:infinity
					value = 1.0;
				} else if (numberText.equals("1")) {
					// 1:N
					value = 1.0 - 1.0 / ByteEncoder.parseNumber(ratioText);
				} else {
					assert AssertUtil2.check(ratioText.equalsIgnoreCase("1"));
					// N:1
					value = 1.0 - value;
				}

			} else if (unit == NumericUnit.RATIO_INVERTED) {
				// This mirrors RATIO with the sides swapped. "4:1" gives 1 − 1/4 = 0.75, printed
				// back as "4.00:1", and "1:infinity" gives the most negative finite double.
				String ratioText = unitText.substring(1);

				if (text.equalsIgnoreCase("1:1")) {
					value = 0;
				} else if (text.equalsIgnoreCase("1:infinity")) {
					value = -Double.MAX_VALUE;
				} else if (text.equalsIgnoreCase("infinity:1")) {
					value = 1.0;
				} else if (ratioText.equals("1")) {
					// N:1
					value = 1.0 - 1.0 / value;
				} else {
					assert AssertUtil2.check(numberText.equalsIgnoreCase("1"));
					// 1:N
					value = 1.0 - ByteEncoder.parseNumber(ratioText);
				}
			} else {
				// A recognised suffix replaces the parameter's unit, so the number is converted
				// from the unit that was typed. For example, "500ms" becomes SECONDS × 0.001 =
				// 0.5. An unknown suffix leaves both unit and factor unchanged, and "k" and "m"
				// only rescale.
				if (unitText.equalsIgnoreCase("hz")) {
					parsedUnit = NumericUnit.HERTZ;
				} else if (unitText.equalsIgnoreCase("khz")) {
					parsedUnit = NumericUnit.HERTZ;
					factor = 1000;
				} else if (unitText.equalsIgnoreCase("s")) {
					parsedUnit = NumericUnit.SECONDS;
				} else if (unitText.equalsIgnoreCase("ms")) {
					parsedUnit = NumericUnit.SECONDS;
					factor = 0.001;
				} else if (unitText.equalsIgnoreCase("st")) {
					// MODULE_SEMITONES keeps its own unit for st, oct and cents, and only the
					// factor applies. So "1 oct" is 12 and "50 c" is 0.5.
					if (unit != NumericUnit.MODULE_SEMITONES) {
						parsedUnit = NumericUnit.SEMITONES_RELATIVE;
					}
				} else if (unitText.equalsIgnoreCase("oct")) {
					if (unit != NumericUnit.MODULE_SEMITONES) {
						parsedUnit = NumericUnit.SEMITONES_RELATIVE;
					}
					factor = 12.0;
				} else if (unitText.equalsIgnoreCase("db")) {
					parsedUnit = NumericUnit.DECIBEL;
				} else if (unitText.equalsIgnoreCase("%")) {
					parsedUnit = NumericUnit.PERCENT;
				} else if (unitText.equalsIgnoreCase("bpm")) {
					parsedUnit = NumericUnit.BPM;
				} else if (unitText.equalsIgnoreCase("beats")) {
					parsedUnit = NumericUnit.BEAT_TIME;
				} else if (unitText.equalsIgnoreCase("bars")) {
					parsedUnit = NumericUnit.BEAT_TIME;
					factor = 4;
				} else if (unitText.equalsIgnoreCase("k")) {
					factor = 1000;
				} else if (unitText.equalsIgnoreCase("m")) {
					factor = 0.001;
				} else if (unitText.equalsIgnoreCase("cents") || unitText.equalsIgnoreCase("c")) {
					if (unit == NumericUnit.MODULE_SEMITONES) {
						factor = 0.01;
					} else {
						parsedUnit = NumericUnit.CENTS;
					}
				}
			}

		}
		// On a PITCH_RELATIVE curve, cents are read as hundredths of a relative semitone, not
		// through the CENTS case of unitToLinear, which subtracts 69. For example, "50 cents"
		// becomes 0.5 st.
		if (curve == CurveType.PITCH_RELATIVE) {
			if (parsedUnit == NumericUnit.CENTS) {
				parsedUnit = NumericUnit.SEMITONES_RELATIVE;
				factor = 0.01;
			}
		}
		value = UnitConverter.unitToLinear(parsedUnit, value * factor);
		// The checks catch logs of zero or negative values. For example, "0 Hz" on a PITCH curve
		// reaches log(0) and fails the second check.
		if (!Double.isFinite(value)) {
			throw new ValueParseException(0, "Linear value is not finite");
		}
		value = UnitConverter.linearToCurve(curve, value);
		if (!Double.isFinite(value)) {
			throw new ValueParseException(0, "Value is not finite");
		}
		return value;
	}

	/**
	 * PERCENTAGE_OF_RANGE text is read on a LINEAR curve, so 50% becomes 0.5, and the parameter
	 * then maps it into its range. formatParameterValue undoes this with rangeToLinear.
	 */
	public static double parseParameterValue(String text, Parameter4 parameter) throws ValueParseException {

		if (parameter.getUnit() == NumericUnit.PERCENTAGE_OF_RANGE) {
			return parameter.linearToRange(parseValue(text, CurveType.LINEAR, parameter.getUnit()));
		} else {
			return parseValue(text, parameter.getCurve(), parameter.getUnit());
		}

	}

	/**
	 * Converts a nativeValue into a value on the scaled scale.
	 */
	public static double toScaledValue(double value, NumericUnit unit, CurveType curve) {
		return linearToCurve(curve, unitToLinear(unit, value));
	}

	/**
	 * Converts a value on the scaled scale into a nativeValue.
	 */
	public static double toNativeValue(double value, CurveType curve, NumericUnit unit) {
		return linearToUnit(unit, curveToLinear(curve, value));
	}

	/**
	 * Converts curve value from one curve representation to another.
	 */
	public static double convertCurve(double value, CurveType fromCurve, CurveType toCurve) {
		return linearToCurve(toCurve, curveToLinear(fromCurve, value));
	}

	/**
	 * Each named case is the inverse of the same case in linearToCurve. For PITCH, 69 → 440 and 81
	 * → 880. LINEAR and any curve not listed pass the value through.
	 */
	public static double curveToLinear(CurveType curve, double value) {
		switch (curve) {
		case PITCH: {
			return 440.0 * Math.pow(2.0, (value - 69.0) / 12.0);
		}
		case PITCH_RELATIVE: {
			return Math.pow(2.0, value / 12.0);
		}
		case DECIBEL: {
			return Math.pow(10.0, value / 20.0);
		}
		case LOG10: {
			return Math.pow(10.0, value);
		}
		case EXPONENTIAL: {
			return Math.exp(value);
		}
		case RECIPROCAL: {
			return 1.0 / value;
		}
		case CUBIC: {
			return value * value * value;
		}
		case LINEAR:
		default:
			return value;
		}
	}

	/**
	 * DECIBEL takes the absolute value, so ±0.5 both give about −6.02, and CUBIC keeps the sign,
	 * so −8 → −2. An input of 0 gives −Infinity for the log-based curves and Infinity for
	 * RECIPROCAL, which parseValue rejects.
	 */
	public static double linearToCurve(CurveType curve, double value) {
		switch (curve) {
		case PITCH: {
			return 69.0 + 12.0 * Math.log(value / 440.0) / Math.log(2.0);
		}
		case PITCH_RELATIVE: {
			return 12.0 * Math.log(value) / Math.log(2.0);
		}
		case DECIBEL: {
			return 20.0 * Math.log10(Math.abs(value));
		}
		case LOG10: {
			return Math.log10(value);
		}
		case EXPONENTIAL: {
			return Math.log(value);
		}
		case RECIPROCAL: {
			return 1 / value;
		}
		case CUBIC: {
			return Math.pow(Math.abs(value), 1 / 3.0) * Math.signum(value);
		}
		case LINEAR:
		default:
			return value;
		}
	}

	/**
	 * Examples: −6 dB → about 0.501; 12 MODULE_SEMITONES → 0.1; SEMITONES 69 → 440. CENTS is
	 * offset by 69, so 69 → 1.0. MIDI128 127 → about 1.0. Units not listed, including
	 * RATIO_INVERTED, pass through.
	 */
	public static double unitToLinear(NumericUnit unit, double value) {
		double result = 1;
		switch (unit) {
		case HERTZ:
			result = (value);
			break;
		case DECIBEL:
			result = Math.pow(10.0, value / 20.0);
			break;
		case MODULE_SEMITONES:
			result = 1 / 120.0 * value;
			break;
		case SECONDS:
			result = (value);
			break;
		case PERCENTAGE_OF_RANGE:
		case PERCENT:
			result = value * 0.01;
			break;
		case OCTAVES:
			result = Math.pow(2.0, value);
			break;
		case SEMITONES:
			result = 440.0 * Math.pow(2.0, (value - 69.0) / 12.0);
			break;
		case SEMITONES_RELATIVE:
			result = Math.pow(2.0, value / 12.0);
			break;
		case CENTS:
			result = Math.pow(2.0, (value - 69.0) / 1200.0);
			break;
		case BPM:
			result = (value);
			break;
		case RATIO:
			result = (value);
			break;
		case MIDI128:
			// 1 / 127 at float precision
			result = value * 0.007874015718698502;
			break;
		default:
			result = value;
		}
		return result;
	}

	/**
	 * This mostly reverses unitToLinear. For CENTS it computes 1200·log2 with no offset, so 2.0 →
	 * 1200. A value of zero or below gives −Infinity or NaN in the log cases, which formatValue
	 * prints through its Infinity replacement.
	 */
	public static double linearToUnit(NumericUnit unit, double value) {
		double result = value;
		switch (unit) {
		case PERCENTAGE_OF_RANGE:
		case PERCENT:
			result = value * 100.0;
			break;
		case MODULE_SEMITONES:
			result = value * 120.0;
			break;
		case DECIBEL:
			result = 20.0 * Math.log10(value);
			break;
		case OCTAVES:
			result = Math.log(value) / Math.log(2.0);
			break;
		case SEMITONES:
			result = 69.0 + 12.0 * Math.log(value / 440.0) / Math.log(2.0);
			break;
		case SEMITONES_RELATIVE:
			result = 12.0 * Math.log(value) / Math.log(2.0);
			break;
		case CENTS:
			result = 1200.0 * Math.log(value) / Math.log(2.0);
			break;
		case RATIO:
			result = (value);
			break;
		case MIDI128:
			result = value * 127.0;
			break;
		default:
			result = value;
		}
		return result;
	}

	/**
	 * Units not listed get an empty suffix. PERCENT and PERCENTAGE_OF_RANGE share "%", and
	 * SEMITONES_RELATIVE and MODULE_SEMITONES share "st".
	 */
	public static String unitSuffix(NumericUnit unit) {
		String suffix = "";
		if (unit == NumericUnit.PERCENT) {
			suffix = "%";
		} else if (unit == NumericUnit.DECIBEL) {
			suffix = "dB";
		} else if (unit == NumericUnit.SECONDS) {
			suffix = "s";
		} else if (unit == NumericUnit.HERTZ) {
			suffix = "Hz";
		} else if (unit == NumericUnit.OCTAVES) {
			suffix = "oct";
		} else if (unit == NumericUnit.CENTS) {
			suffix = "cents";
		} else if (unit == NumericUnit.METER) {
			suffix = "m";
		} else if (unit == NumericUnit.SEMITONES_RELATIVE || unit == NumericUnit.MODULE_SEMITONES) {
			suffix = "st";
		} else if (unit == NumericUnit.BPM) {
			suffix = "BPM";
		} else if (unit == NumericUnit.PERCENTAGE_OF_RANGE) {
			suffix = "%";
		} else if (unit == NumericUnit.DEGREES) {
			suffix = "°";
		}

		return suffix;
	}

	/**
	 * The incoming value is on the parameter's stored scale, so it is first brought back to
	 * linear.
	 */
	public static String formatParameterValue(Parameter4 parameter, double value, EnumSet flags) {

		CurveType curve = parameter.getCurve();
		NumericUnit unit = parameter.getUnit();

		if (unit == NumericUnit.PERCENTAGE_OF_RANGE) {
			value = parameter.rangeToLinear(value);
		} else {
			value = UnitConverter.curveToLinear(curve, value);
		}
		return UnitConverter.formatValue(value, unit, flags);

	}

	/**
	 * Formats a linear value as text in the given unit.
	 */
	public static String formatValue(double value, NumericUnit unit, EnumSet flags) {

		// The RATIO cases below read the linear value, which linearToUnit leaves unchanged for
		// both ratio units.
		double unitValue = linearToUnit(unit, value);
		String suffix = unitSuffix(unit);

		boolean bShortened = flags.contains(ValueFormatFlag.LIMITED_LENGTH);
		boolean bLabel = flags.contains(ValueFormatFlag.ADD_UNIT_LABEL);
		boolean bAutomation = flags.contains(ValueFormatFlag.IS_AXIS_LABEL);
		boolean bUnicode = flags.contains(ValueFormatFlag.ALLOW_UNICODE);
		boolean signed = false;
		int decimals = 2;
		switch (unit) {
		case PERCENT:
			// Decimals shrink as the magnitude grows: 5.25 → "5.25", 42.5 → "42.5", 150 → "150".
			decimals = Math.abs(unitValue) >= 100 ? 0 : Math.abs(unitValue) >= 10 ? 1 : 2;
			break;
		case DECIBEL:
			signed = true;
			decimals = Math.abs(unitValue) >= 100 ? 0 : 1;
			// Below −160 dB no number is printed, and the suffix is added whatever ADD_UNIT_LABEL
			// says.
			if (unitValue < -160.0) {
				return (bUnicode ? "−∞ " : "-Inf ") + suffix;
			}
			break;
		case SECONDS:
			// Values under one second switch to milliseconds: 0.25 s → 250, so "250 ms".
			if (Math.abs(unitValue) < 1.0) {
				unitValue *= 1000.0;
				suffix = "ms";
			}
			decimals = Math.abs(unitValue) >= 100 ? 0 : Math.abs(unitValue) >= 10 ? 1 : 2;
			break;
		case METER:
			if (Math.abs(unitValue) < 1.0) {
				unitValue *= 100.0;
				suffix = "cm";
			}
			decimals = Math.abs(unitValue) >= 100 ? 0 : Math.abs(unitValue) >= 10 ? 1 : 2;
			break;
		case HERTZ:
			// formatPitch gets the value in Hz before it is scaled to kHz. For example, 2500 →
			// "2.50 kHz" followed by the pitch in parentheses, unless LIMITED_LENGTH is set.
			if (Math.abs(unitValue) >= 1000) {
				suffix = "kHz";
				if (!bShortened) {
					suffix += " (" + MidiPitchConverter.formatPitch(unitValue) + ")";
				}
				unitValue *= 0.001;
				decimals = Math.abs(unitValue) >= 10 ? 1 : 2;
			} else {
				decimals = Math.abs(unitValue) >= 100 ? 0 : Math.abs(unitValue) >= 10 ? 1 : 2;
				if (!bShortened) {
					suffix += " (" + MidiPitchConverter.formatPitch(unitValue) + ")";
				}
			}
			break;
		case SEMITONES_RELATIVE:
			signed = true;
			break;
		case MIDI128:
			decimals = 1;
			break;
		case DEGREES:
			decimals = 0;
			break;
		case RATIO:
			// Examples: 0.75 → "1:4.00", and −3 → "4.00:1".
			if (value == 0.0) {
				return "1:1";
			} else if (value > 0.0) {
				return String.format(Locale.ENGLISH, "1:%.2f", 1.0 / (1.0 - value));
			} else {
				return String.format(Locale.ENGLISH, "%.2f:1", 1.0 - value);
			}
		case RATIO_INVERTED:
			if (value == 0.0) {
				return "1:1";
			} else if (value > 0.0) {
				return String.format(Locale.ENGLISH, "%.2f:1", 1.0 / (1.0 - value));
			} else {
				return String.format(Locale.ENGLISH, "1:%.2f", 1.0 - value);
			}
		case CENTS:
			decimals = 0;
			break;
		}

		String text = "";
		// Axis labels ignore decimals and print up to six fraction digits with no trailing zeros,
		// so 2.5 → "2.5" and 3 → "3". A "+" is added only to non-zero signed values.
		if (bAutomation) {
			DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
			format.setMaximumFractionDigits(6);
			if (signed) {
				if (unitValue != 0) {
					format.setPositivePrefix("+");
				}
			}
			text = format.format(unitValue);
			text += bLabel ? " " + suffix : "";
		} else {
			pb: {
				// For a signed DECIBEL value of 6 with a label, the pattern is "%+.1f %s", giving
				// "+6.0 dB". Zero gets no sign.
				String pattern = "%" + (signed ? unitValue != 0 ? "+" : "" : "") + "." + decimals + "f" + (bLabel ? " %s" : "");
				text = String.format(Locale.ENGLISH, pattern, unitValue, suffix);
			}
		}
		// String.format writes infinite values as "Infinity". They are shortened here, and under
		// ALLOW_UNICODE hyphens become '−' and Inf becomes '∞', which parseValue maps back.
		text = text.replace("Infinity", "Inf");
		if (bUnicode) {
			text = text.replace("-", "−").replace("Inf", "∞");
		}
		return text;
	}

}
