package unnamed;

/**
 * A core object as its own wrapped core handle: the concrete object behind an
 * AbstractCoreObject2, which the Kernel type wraps.
 */
public abstract class CoreObjectHandle extends AbstractCoreObject2 implements CoreHandle {

    protected CoreObjectHandle() {
    }
}
