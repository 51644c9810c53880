package unnamed;

/**
 * Marker for the value curves that stretch an audio event's time; the event serializer leaves
 * them out of the expression range that a fill-to-next event extends.
 */
public interface TimeStretchCurve {
}
