package unnamed;

import java.util.List;

/**
 * A warp marker: a beat position of an event tied to a time of its audio.
 */
public class WarpPoint implements WarpEvent, WarpMarker {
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

    /** Slides the audio under the marker: the source time it pins. */
    public void setSourcePosition(final double sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    /** The beat position of the marker (its time on the timeline). */
    @Override
    public double getTime() {
        return position;
    }

    public void setTime(final double time) {
        this.position = time;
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

    // The marker as a warp event of its map's event index

    /** The map the marker belongs to (set when it is added or made for the map), or null. */
    private WarpMap map;

    WarpMap getMap() {
        return map;
    }

    void setMap(final WarpMap map) {
        this.map = map;
    }

    @Override
    public double getSourceTime() {
        return sourcePosition;
    }

    /** The marker's position inside the event's content: its beat position. */
    @Override
    public double getStartOffset() {
        return position;
    }

    @Override
    public WarpMode getWarpMode() {
        return map != null ? map.getMode() : null;
    }

    /** The markers of the map this one belongs to. */
    @Override
    public List getOwner() {
        return map != null ? map.getPoints() : java.util.Collections.emptyList();
    }

    /** The map's index of markers. */
    @Override
    public Object getIndex() {
        return map;
    }

    @Override
    public <T> T getAdapter(final Class<T> type) {
        if (type.isInstance(this)) {
            return type.cast(this);
        }
        return type.isInstance(map) ? type.cast(map) : null;
    }

    /** The first marker of its map: the start of the warped source. */
    @Override
    public boolean isStartFixed() {
        return map != null && !map.isEmpty() && map.getFirstMarker() == this;
    }

    /** The last marker of its map: the end of the warped source. */
    @Override
    public boolean isEndFixed() {
        return map != null && !map.isEmpty() && map.getLastMarker() == this;
    }

    /** A marker not (yet) in its map, such as a preview, cannot be edited. */
    @Override
    public boolean isReadOnly() {
        return map == null || !map.getPoints().contains(this);
    }

    /** The first and last markers bound the source and stay. */
    @Override
    public boolean isDeleteProtected() {
        return isStartFixed() || isEndFixed();
    }

    /** A marker hit is keyed by the marker and the host it warps. */
    @Override
    public com.drarovan.ramona.core.Context2 getKey(final ClipContent clip, final ParameterHost parameters, final PlaceholderItem item, final int index, final boolean alternate) {
        return new WarpMarkerKey(this, parameters);
    }

    @Override
    public Object toHit(final ClipContent clip, final ParameterHost host, final PlaceholderItem item, final int index, final int depth) {
        return this;
    }
}
