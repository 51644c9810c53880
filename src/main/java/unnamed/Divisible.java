package unnamed;

import com.drarovan.ramona.core.BooleanParameter;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.EnumParameter;
import com.drarovan.ramona.core.Group;

/**
 * A device that steps in note divisions: its enabled, division and feel parameters and values,
 * seen at each level of the model.
 */
public interface Divisible {

    BooleanParameter enabledParameter();

    boolean isEnabled();

    EnumParameter divisionParameter();

    Division getDivision();

    EnumParameter feelParameter();

    QuantizeSubdivision getFeel();

    Group asGroup();

    Device2 getDevice();

    Context2 asContext();

    Clip2 getClip();
}
