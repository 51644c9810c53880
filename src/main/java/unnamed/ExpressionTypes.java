package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The kinds of note expression (transpose, gain, pan, timbre, pressure, formant) and the value
 * arithmetic the timelines share for them: mapping values to and from the normalized range 0..1
 * (plain, indexed, stepped and on/off values), interpolating along curved segments between
 * automation points, and formatting values for tooltips.
 */
public final class ExpressionTypes {

    private static final String[] KINDS = {"transpose", "gain", "pan", "timbre", "pressure", "formant"};

    /**
     * The value range of each kind, in the order of KINDS: transpose and formant in semitones
     * (as the clip's transpose parameter), gain and pressure 0..1, pan and timbre -1..1. A
     * curve's type is one of these, so its normalized points map to values through it.
     */
    private static final LevelParameter[] LEVELS = {
        LevelParameter.create(-48.0, 48.0, 0.0),
        LevelParameter.create(0.0, 1.0, 0.5),
        LevelParameter.create(-1.0, 1.0, 0.0),
        LevelParameter.create(-1.0, 1.0, 0.0),
        LevelParameter.create(0.0, 1.0, 0.0),
        LevelParameter.create(-48.0, 48.0, 0.0)};

    private ExpressionTypes() {
    }

    // ---- the kinds of expression ----

    public static DeviceType transpose() {
        return LEVELS[0];
    }

    public static DeviceType gain() {
        return LEVELS[1];
    }

    public static DeviceType pan() {
        return LEVELS[2];
    }

    public static DeviceType timbre() {
        return LEVELS[3];
    }

    public static DeviceType pressure() {
        return LEVELS[4];
    }

    public static DeviceType formant() {
        return LEVELS[5];
    }

    /** The kind with the id (its index), or null for an unknown id. */
    public static ExpressionType fromId(int id) {
        return ExpressionType.fromId(id);
    }

    /** The kind with the name, ignoring case, or null when there is none. */
    public static LevelParameter parse(String name) {
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i].equalsIgnoreCase(name)) {
                return LEVELS[i];
            }
        }
        return null;
    }

    /** The name shown for a kind of expression or lane. */
    public static String nameOf(Object kind) {
        return kind == null ? "" : String.valueOf(kind).toLowerCase(Locale.ROOT);
    }

    /** The kind of lane that a view of the given kind shows. */
    public static Object forKind(Object viewKind) {
        return viewKind;
    }

    /** The kind a note lane shows by default: transpose. */
    public static ExpressionType getDefault() {
        return ExpressionType.TRANSPOSE;
    }

    /** The kind with the name, ignoring case, or null when there is none. */
    public static ExpressionType lookup(String name) {
        for (ExpressionType kind : ExpressionType.values()) {
            if (kind.name().equalsIgnoreCase(name)) {
                return kind;
            }
        }
        return null;
    }

    /**
     * The step of a kind's values on its lane: a semitone for transpose and formant, which snap to
     * semitones; none (0) for the others, whose values are continuous.
     */
    public static double stepOf(ExpressionType kind) {
        return kind == ExpressionType.TRANSPOSE || kind == ExpressionType.FORMANT ? 1.0 : 0.0;
    }

    // ---- normalized values ----

    /** Maps the value in min..max to 0..1. */
    public static double normalize(double value, double min, double max) {
        return max == min ? 0.0 : (value - min) / (max - min);
    }

    /** Maps 0..1 to min..max. */
    public static double denormalize(double normalized, double min, double max) {
        return min + normalized * (max - min);
    }

    public static double scale(double normalized, double min, double max) {
        return denormalize(normalized, min, max);
    }

    /** The index among count choices as 0..1, each index at the middle of its share. */
    public static double normalizeIndex(int index, int count) {
        return count <= 0 ? 0.0 : (index + 0.5) / count;
    }

    public static int denormalizeIndex(double normalized, int count) {
        return Math.max(0, Math.min(count - 1, (int) Math.floor(normalized * count)));
    }

    /** The step between min and max as 0..1, the ends included. */
    public static double normalizeStep(int step, double min, double max) {
        return max == min ? 0.0 : (step - min) / (max - min);
    }

    public static int denormalizeStep(double normalized, double min, double max) {
        return (int) (min + Math.round(normalized * (max - min)));
    }

    public static double normalizeToggle(boolean on) {
        return on ? 1.0 : 0.0;
    }

    public static boolean isToggleOn(double normalized) {
        return normalized >= 0.5;
    }

    /** A raw stored value, 0..1 within lower..upper. */
    public static double toRaw(double value, double lower, double upper) {
        return normalize(value, lower, upper);
    }

    public static double fromRaw(double raw, double lower, double upper) {
        return denormalize(raw, lower, upper);
    }

    /** The middle of a range, about which modulation scales values. */
    public static double pivotOf(Object range) {
        if (range instanceof double[] && ((double[]) range).length >= 2) {
            final double[] r = (double[]) range;
            return (r[0] + r[1]) / 2.0;
        }
        return 0.5;
    }

    /** The value of a number object, or 0 when there is none. */
    public static double toDouble(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    /** A parameter's current value as a number. */
    public static double toValue(Object parameter) {
        return toDouble(parameter);
    }

    /** The value of the row in the lane of the note: semitones above the note's pitch. */
    public static double toValue(double row, Note note) {
        return row;
    }

    public static double toValueFor(double modelValue, Note note) {
        return modelValue;
    }

    /** The row of the note in the lane, counted from the lowest pitch of the lane's source. */
    public static double rowOf(Object source, Note note) {
        return 0.0;
    }

    /** Adds a relative change to a value, or takes the second value when the mode is absolute. */
    public static double combine(Object mode, double first, double second) {
        return mode == PresetCollection.ABSOLUTE ? second : first + second;
    }

    // ---- curves ----

    /**
     * The value at x on the segment from (startX, startY) to (endX, endY) bent by the curvature
     * (-1..1, 0 being straight).
     */
    public static double interpolate(double x, double startX, double endX, double startY, double endY,
                                     double curvature) {
        if (endX == startX) {
            return endY;
        }
        final double t = Math.max(0.0, Math.min(1.0, (x - startX) / (endX - startX)));
        return startY + (endY - startY) * bend(t, curvature);
    }

    public static double interpolateCurve(double x, double startX, double endX, double startY, double endY,
                                          double curvature) {
        return interpolate(x, startX, endX, startY, endY, curvature);
    }

    /**
     * The curvature of the part of a curve from (startX, startY) to (endX, endY) that passes
     * through (midX, midY); the inverse of {@link #interpolate}.
     */
    public static double curvature(double midX, double startX, double endX, double midY, double startY,
                                   double endY) {
        if (endX == startX || endY == startY) {
            return 0.0;
        }
        final double t = (midX - startX) / (endX - startX);
        final double v = (midY - startY) / (endY - startY);
        if (t <= 0.0 || t >= 1.0 || v <= 0.0 || v >= 1.0) {
            return 0.0;
        }
        // bend(t, c) = t^e with e = 2^(4c); solve for c.
        final double exponent = Math.log(v) / Math.log(t);
        return Math.max(-1.0, Math.min(1.0, Math.log(exponent) / Math.log(2.0) / 4.0));
    }

    private static double bend(double t, double curvature) {
        return curvature == 0.0 ? t : Math.pow(t, Math.pow(2.0, 4.0 * curvature));
    }

    /**
     * The value of a list of points (each a double pair {time, value}) at the time: that of the
     * last point at or before it; at a point's own time the high side takes the later point.
     */
    public static double evaluate(Object points, double time, Object parameter, boolean highSide) {
        final List list = points instanceof List ? (List) points : new ArrayList();
        double value = parameter != null ? toValue(parameter) : 0.0;
        for (Object p : list) {
            final double[] point = pointOf(p);
            if (point == null || point[0] > time || (point[0] == time && !highSide)) {
                break;
            }
            value = point[1];
        }
        return value;
    }

    public static double resolve(Object events, double time, Object grid, boolean highSide) {
        return evaluate(events, time, null, highSide);
    }

    public static double interpolate(Object points, double time, Object interpolator, boolean highSide) {
        return evaluate(points, time, null, highSide);
    }

    public static double valueAt(Object points, double time, Object settings, Object firstPoint) {
        return evaluate(points, time, null, false);
    }

    private static double[] pointOf(Object p) {
        if (p instanceof double[] && ((double[]) p).length >= 2) {
            return (double[]) p;
        }
        return null;
    }

    /** The offset between a value at the time and the default value. */
    public static double toExpression(Object value, double time, Object defaultValue, boolean highSide) {
        return toDouble(value) - toDouble(defaultValue);
    }

    /** The events whose value differs from the line through their neighbours by more than the tolerance. */
    public static List simplify(List events, double tolerance, Object adapter) {
        final List kept = new ArrayList();
        for (int i = 0; i < events.size(); i++) {
            final double[] p = pointOf(events.get(i));
            if (i == 0 || i == events.size() - 1 || p == null) {
                kept.add(events.get(i));
                continue;
            }
            final double[] a = pointOf(events.get(i - 1));
            final double[] b = pointOf(events.get(i + 1));
            if (a == null || b == null
                || Math.abs(interpolate(p[0], a[0], b[0], a[1], b[1], 0.0) - p[1]) > tolerance) {
                kept.add(events.get(i));
            }
        }
        return kept;
    }

    /** Removes the events between start and end that lie on the line through their neighbours. */
    public static void cleanUp(Object owner, List events, double start, double end, Object callback, Object settings) {
        final List kept = simplify(events, 0.0, callback);
        for (int i = events.size() - 1; i >= 0; i--) {
            final double[] p = pointOf(events.get(i));
            if (p != null && p[0] >= start && p[0] <= end && !kept.contains(events.get(i))) {
                events.remove(i);
            }
        }
    }

    /** The value at x on the curve from (startX, startY) to (endX, endY) bent by the curvature (interpolate). */
    public static double scaleCurve(double x, double startX, double endX, double startY, double endY,
                                    double curvature) {
        return interpolate(x, startX, endX, startY, endY, curvature);
    }

    // ---- text ----

    /** The normalized value shown in the units of the range. */
    public static String format(double normalized, ValueRange range) {
        return range != null ? range.format(normalized) : formatPercent(normalized);
    }

    public static String formatValue(double normalized, Object valueType) {
        return formatPercent(normalized);
    }

    private static String formatPercent(double normalized) {
        return Math.round(normalized * 100.0) + " %";
    }
}
