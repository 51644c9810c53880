package unnamed;

/**
 * A warp marker: a beat position of an event tied to a time of its audio.
 */
public class WarpPoint {
    private double position;
    private double sourcePosition;
    private double tension;
    private WarpPoint next;

    protected WarpPoint(final double position, final double sourcePosition) {
        this.position = position;
        this.sourcePosition = sourcePosition;
    }

    /** A marker that ties the beat position to the source time. */
    public static WarpPoint create(final double position, final double sourcePosition) {
        return new WarpPoint(position, sourcePosition);
    }

    /** A marker at the point's x as beat position and y as source time. */
    public static WarpPoint fromPoint(final EnvelopePoint point) {
        return new WarpPoint(point.getX(), point.getY());
    }

    /** The beat position of the marker. */
    public double getPosition() {
        return position;
    }

    public void setPosition(final double position) {
        this.position = position;
    }

    /** The source time of the marker, in seconds. */
    /** The beat position the marker starts at. */
    public double getStart() {
        return getPosition();
    }

    public double getSourcePosition() {
        return sourcePosition;
    }

    public double getTime() {
        return sourcePosition;
    }

    public void setTime(final double time) {
        this.sourcePosition = time;
    }

    public double getValue() {
        return sourcePosition;
    }

    /** How the segment to the next marker bends; 0 for a straight one. */
    public double getTension() {
        return tension;
    }

    public void setTension(final double tension) {
        this.tension = tension;
    }

    /** The next marker of the map, or null for the last. */
    public WarpPoint getNext() {
        return next;
    }

    void setNext(final WarpPoint next) {
        this.next = next;
    }

    /**
     * The tempo in beats per minute that the segment from this marker to the next plays the
     * source at (beats over source seconds); 0 for the last marker or a segment without source time.
     */
    public double getTempo() {
        if (next == null) {
            return 0.0;
        }
        final double seconds = next.sourcePosition - sourcePosition;
        return seconds > 0.0 ? (next.position - position) * 60.0 / seconds : 0.0;
    }
}
