package unnamed;

import com.drarovan.ramona.core.CoreContext;
import com.drarovan.ramona.core.Group;

/**
 * A request that sets a pointer to a value, with the views of it that the protocol uses: the
 * request itself under each of its classes and its descriptor under each of its types.
 */
public interface PointerValueRequest {

    PlainRequest getPlain();

    RequestDescriptor getDefaultType();

    TextContext getKind();

    CoreContext getCore();

    PrimitiveType getPrimitive();

    PlainType getPlainType();

    DescriptorType getDescriptor();

    SerializedType getSerialized();

    Group getHandler();

    ValueContext getValue();
}
