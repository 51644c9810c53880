package unnamed;

/**
 * Ties a component to the scope of its context once the component is set up or read.
 */
public interface ComponentHelper {

    void attach(String scope, ComponentBase component);
}
