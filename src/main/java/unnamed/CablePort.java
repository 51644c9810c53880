package unnamed;

/**
 * A port of a device in the device graph, which cables connect: its name and description, its
 * direction, its drawn shape, the owner that holds it and the objects above it.
 */
public interface CablePort {
    String getName();

    String getDescription();

    /** Whether the port sends (an output) rather than receives (an input). */
    boolean isOutput();

    /** Whether the port is drawn with rounded, outlined corners rather than filled. */
    boolean isRounded();

    /** The owner that holds the port among its ports, or null. */
    ParameterOwner getOwner();

    /** The nearest object above the port of the given class, or null. */
    Object lookup(Class type);
}
