package unnamed;

/**
 * A project the audio engine can be connected to: its id, which is positive, and its name.
 */
public interface ProjectRef {

    int getId();

    String getName();
}
