package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A boolean parameter seen at each level of the model: the parameter it is at each level, and the
 * types that describe it.
 */
public interface BooleanValueSource {

    ParameterBase getBaseParameter();

    Context2 getContext();

    Group getGroup();

    ParameterTypeBase getBaseType();

    Device2 getDeviceType();

    Clip2 getClipType();
}
