package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the core objects of the second kind; each finds its handle through the
 * single instance.
 */
public class Kernel extends DetectorBase implements com.drarovan.ramona.core.ProjectContext, unnamed.facet.HostContext {

    public static final Kernel INSTANCE = new Kernel();

    private Kernel() {
        super("kernel", 0);
    }

    /**
     * The object given, as the handle of this type.
     */
    public Object wrap(final Context2 object) {
        if (object != null && !(object instanceof CoreHandle))
            throw new IllegalArgumentException(object + " is not a core handle");
        return object;
    }
}
