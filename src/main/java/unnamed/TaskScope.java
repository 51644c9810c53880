package unnamed;

/**
 * The scope a value factory's task is made in.
 */
public interface TaskScope {
}
