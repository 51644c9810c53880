/*
 * Formats slider values for a number setting by snapping to the setting's step and optionally
 * appending its unit. Parses text back into a number.
 */
package unnamed;

import com.drarovan.flt.prefs.NumberSetting;

import java.util.Locale;

class ParameterValueFormatter implements ValueFormatter {
  final String label;
  final NumberSetting parameter;
  final ControllerSettingsPanel owner;

  ParameterValueFormatter(final ControllerSettingsPanel owner, final String name, final NumberSetting parameter) {
    this.owner = owner;
    label = name;
    this.parameter = parameter;
  }

  @Override
  public String formatValue(final double d) {
    // Prefixes the caption and uses the padded form with the unit appended.
    return label + ": " + formatValue(d, true, true);
  }

  @Override
  public String formatValue(final double d, final boolean b, final boolean b1) {
    final double increment = parameter.step();
    // Snaps to the nearest step multiple. With step 0.5 and d = 1.3: 2.6 rounds to 3, giving 1.5.
    final int scaled = (int) Math.round(d / increment);
    final boolean needsInt = increment == (int) increment;
    final double aligned = scaled * increment;
    // Whole-number steps print with no decimals. Otherwise b selects the width-6, three-decimal
    // form, for example " 1.500", and Locale.ENGLISH keeps the decimal point a dot.
    String str = needsInt ? "%.0f" : (b ? "%6.3f" : "%f");
    String v = String.format(Locale.ENGLISH, str, aligned);
    if (b1) {
      v += " " + parameter.unit();
    }
    return v;
  }

  @Override
  public double parseValue(final String s, final double d) throws ValueParseException {
    // The parsed number is returned as is, without the step snapping used when formatting, and the
    // second argument is not used.
    final double value = ByteEncoder.parseNumber(s);
    return value;
  }
}
