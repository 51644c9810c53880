package unnamed;

import com.drarovan.flt.prefs.MeterType;

import java.util.function.BiConsumer;

/**
 * Works out the ticks and labels of a ruler over an axis range. The range is converted into the
 * unit the values are shown in (UnitConverter); ticks fall on round values of the unit (1, 2 or 5
 * times a power of ten) so that about five fit, or ten when the ruler is detailed, and every
 * second tick (every one when detailed) is a major tick with a label: the value with the unit's
 * suffix. Each tick and label is handed back at its position on the axis.
 */
public final class RulerPainter {

    private RulerPainter() {
    }

    public static void paint(final BiConsumer<Double, Boolean> tickPainter, final BiConsumer<Double, String> labelPainter,
            final CurveType curve, final NumericUnit unit, final double min, final double max, final boolean detailed,
            final MeterType meterType) {
        double low = UnitConverter.toNativeValue(Math.min(min, max), curve, unit);
        double high = UnitConverter.toNativeValue(Math.max(min, max), curve, unit);
        if (low > high) {
            final double swap = low;
            low = high;
            high = swap;
        }
        if (!Double.isFinite(low) || !Double.isFinite(high) || high <= low)
            return;
        final double step = roundStep((high - low) / (detailed ? 10.0 : 5.0));
        final int majorEvery = detailed ? 1 : 2;
        final String suffix = UnitConverter.unitSuffix(unit);
        for (long i = (long) Math.ceil(low / step); i * step <= high + step * 1e-9; i++) {
            final double value = i * step;
            final double position = UnitConverter.toScaledValue(value, unit, curve);
            final boolean major = i % majorEvery == 0;
            tickPainter.accept(Double.valueOf(position), Boolean.valueOf(major));
            if (major)
                labelPainter.accept(Double.valueOf(position), format(value, step) + suffix);
        }
    }

    /** The round step (1, 2 or 5 times a power of ten) not smaller than the raw step. */
    static double roundStep(final double raw) {
        final double power = Math.pow(10.0, Math.floor(Math.log10(raw)));
        final double fraction = raw / power;
        final double round = fraction <= 1.0 ? 1.0 : fraction <= 2.0 ? 2.0 : fraction <= 5.0 ? 5.0 : 10.0;
        return round * power;
    }

    /** The value with as many decimals as the step needs. */
    static String format(final double value, final double step) {
        final int decimals = Math.max(0, (int) -Math.floor(Math.log10(step)));
        final double shown = Math.abs(value) < step * 1e-6 ? 0.0 : value;
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", shown);
    }
}
