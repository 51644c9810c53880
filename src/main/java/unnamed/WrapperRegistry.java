package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the transient-mode wrappers; each wrapper finds its mode through the
 * single instance.
 */
public class WrapperRegistry extends QueuedMatrixActionType {

    public static final WrapperRegistry INSTANCE = new WrapperRegistry();

    private WrapperRegistry() {
        super("wrapper_registry", 0);
    }

    /**
     * The wrapper given, as the mode of this type.
     */
    public Object resolve(final Context2 wrapper) {
        if (wrapper != null && !(wrapper instanceof TransientMode))
            throw new IllegalArgumentException(wrapper + " is not a transient mode");
        return wrapper;
    }
}
