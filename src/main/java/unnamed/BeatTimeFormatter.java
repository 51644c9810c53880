package unnamed;

/**
 * Formats a time in quarter notes as bars, beats, sixteenths and the rest ("3.2.1.50") in a time
 * signature. A position counts bars and beats from 1; a length (length mode) counts them from 0.
 * A formatter relative to an origin formats a position as the distance from the origin's time, and
 * a length (such as a loop's, counted from the loop's start) as the length itself: in the one
 * signature, its bars and beats are the same wherever they are counted from.
 */
public class BeatTimeFormatter implements ValueFormatter {

    private final BeatUnit unit;
    private final int digits;
    private boolean lengthMode;
    private final TimeSignature signature;
    private final SettableDoubleValue origin;

    public BeatTimeFormatter(BeatUnit unit, int digits, boolean lengthMode, TimeSignature signature) {
        this(unit, digits, lengthMode, signature, null);
    }

    /** A formatter in the time signature the timeline has at its start (4/4 when it has none). */
    public BeatTimeFormatter(BeatUnit unit, int digits, boolean lengthMode, Timeline timeline) {
        this(unit, digits, lengthMode, signatureOf(timeline), null);
    }

    private static TimeSignature signatureOf(Timeline timeline) {
        final Object found = timeline != null ? timeline.lookup(timeline.getStartTime()) : null;
        return found instanceof TimeSignature ? (TimeSignature) found : null;
    }

    private BeatTimeFormatter(BeatUnit unit, int digits, boolean lengthMode, TimeSignature signature,
                              SettableDoubleValue origin) {
        this.unit = unit;
        this.digits = digits;
        this.lengthMode = lengthMode;
        this.signature = signature != null ? signature : new TimeSignature(4, 4);
        this.origin = origin;
    }

    /** A formatter of lengths counted from the origin's current value (see the class comment). */
    public static BeatTimeFormatter relativeTo(BeatUnit unit, int digits, TimeSignature signature,
                                               SettableDoubleValue origin) {
        return new BeatTimeFormatter(unit, digits, true, signature, origin);
    }

    public void setLengthMode(boolean lengthMode) {
        this.lengthMode = lengthMode;
    }

    public boolean isLengthMode() {
        return lengthMode;
    }

    public TimeSignature getSignature() {
        return signature;
    }

    /** The origin's current time (a meter's value), or 0 without an origin. */
    private double originTime() {
        if (origin instanceof MeterWidget) {
            return ((MeterWidget) origin).getValue();
        }
        if (origin instanceof Listenable && ((Listenable) origin).getValue() instanceof Number) {
            return ((Number) ((Listenable) origin).getValue()).doubleValue();
        }
        return 0.0;
    }

    @Override
    public String format(double value, boolean compact, boolean toDisplay) {
        double time = lengthMode ? value : value - originTime();
        final boolean negative = time < 0;
        time = Math.abs(time);
        final double barLength = signature.getBarLength();
        final double beatLength = signature.getBeatLength();
        final long bars = (long) Math.floor(time / barLength);
        double rest = time - bars * barLength;
        final long beats = (long) Math.floor(rest / beatLength);
        rest -= beats * beatLength;
        final long sixteenths = (long) Math.floor(rest / 0.25);
        rest -= sixteenths * 0.25;
        final int first = lengthMode ? 0 : 1;
        final StringBuilder text = new StringBuilder();
        if (negative) {
            text.append('-');
        }
        text.append(bars + first).append('.').append(beats + first).append('.').append(sixteenths + first);
        if (unit == BeatUnit.REMAINDER && digits > 0) {
            final long scale = (long) Math.pow(10, digits);
            final long remainder = Math.min(scale - 1, Math.round(rest / 0.25 * scale));
            text.append('.').append(String.format("%0" + digits + "d", remainder));
        }
        return text.toString();
    }
}
