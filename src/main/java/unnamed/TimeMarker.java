package unnamed;

/**
 * A marker at a time of a clip, such as its start marker.
 */
public interface TimeMarker extends Marker2 {
  double getTime();
}
