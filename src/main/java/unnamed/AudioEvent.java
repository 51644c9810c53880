package unnamed;

/**
 * An audio event of a clip: where it starts and what owns it. On an onset lane it is a marker
 * like the others, ordered by position.
 */
public interface AudioEvent extends OrderedMarker {

    double getStart();

    Hittable getOwner();
}
