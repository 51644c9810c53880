package unnamed;

/**
 * A host object as the view its factory wraps: the concrete object behind an AbstractHostObject.
 */
public abstract class HostViewObject extends AbstractHostObject implements HostView {

    protected HostViewObject() {
    }
}
