package unnamed;

/**
 * Class of the refreshing tasks.
 */
public interface AbstractRefreshingTaskClass {
}
