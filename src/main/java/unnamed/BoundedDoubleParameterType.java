package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Type descriptor of the bounded double parameters (BoundedDoubleParameter): the singleton whose
 * name keys their value in change recordings, and that sees a node as the parameter it is.
 */
public class BoundedDoubleParameterType extends FftAtomType {

    public static final BoundedDoubleParameterType INSTANCE = new BoundedDoubleParameterType();

    private BoundedDoubleParameterType() {
        // Name and numeric id registered for this type.
        super("bounded_double_parameter", 0);
    }

    @Override
    public Class getNodeClass() {
        return BoundedDoubleParameter.class;
    }

    /** The node seen as a parameter of this type: the node itself, as resolve answers. */
    public Object toParameter(final Context2 node) {
        return resolve(node);
    }
}
