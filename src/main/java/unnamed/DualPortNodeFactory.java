package unnamed;

import com.drarovan.ramona.core.Context2;

import java.lang.reflect.Constructor;

/**
 * Type of the dual-port nodes. It makes their copies and is the context they are shown in; no
 * device stands behind it.
 */
public class DualPortNodeFactory extends TextContext implements NodeContext {

    public static final DualPortNodeFactory INSTANCE = new DualPortNodeFactory();

    private DualPortNodeFactory() {
        super("dual_port_node", 0);
    }

    /** A new node of the same class holding the same four ports. */
    public Object copy(Context2 node) {
        final AbstractDualPortNode source = (AbstractDualPortNode) node;
        final AbstractDualPortNode copy;
        try {
            final Constructor<? extends AbstractDualPortNode> c = source.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            copy = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + source.getClass().getName(), e);
        }
        copy.primaryInput = source.primaryInput;
        copy.secondaryInput = source.secondaryInput;
        copy.primaryOutput = source.primaryOutput;
        copy.secondaryOutput = source.secondaryOutput;
        return copy;
    }

    @Override
    public Device getDevice() {
        return null;
    }
}
