package unnamed;

/**
 * An audio event of a clip: where it starts and what owns it.
 */
public interface AudioEvent {

    double getStart();

    Object getOwner();
}
