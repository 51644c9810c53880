package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

/**
 * A parameter seen through its kind: the type that owns it and describes it, and the parameter
 * itself as the runtime object and reference that paths and bindings hold.
 */
public interface DoubleParameterView {

    Device2 getOwner();

    Context2 toRuntime();

    Gig toRef();

    Clip2 getDescriptor2();
}
