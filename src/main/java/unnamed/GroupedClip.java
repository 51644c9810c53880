package unnamed;

/**
 * A clip editor that belongs to a group.
 */
public interface GroupedClip {
}
