package unnamed;

/**
 * The track of the project that a clip sits on: its name, and the object that owns it.
 */
public interface ProjectTrack {
    String getName();

    Object getOwner();
}
