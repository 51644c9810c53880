package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An object that answers its descriptor and copies of itself at each level of its chain.
 */
public interface DescribedObject {

    CoreObjectBase duplicate();

    ObjectDescriptor getDescriptor();

    Device2 getDeviceDescriptor();

    Context2 duplicateContext();

    Group duplicateGroup();

    Clip2 getClipDescriptor();
}
