package unnamed;

/**
 * The entry that stands for one clip in an action's list.
 */
public interface ActionEntry {
}
