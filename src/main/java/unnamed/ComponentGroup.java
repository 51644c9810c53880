package unnamed;

/**
 * A group of components: the parts of the application that start and stop with it.
 */
public interface ComponentGroup {

    void add(Object component);
}
