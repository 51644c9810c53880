package unnamed;

/**
 * Options a value factory's task is made with.
 */
public interface TaskOptions {
}
