package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A parameter that formats its values for display, seen at each level of the model.
 */
public interface FormattableParameter {

    Group copyAsGroup();

    Device2 getDeviceType();

    Context2 copyAsContext();

    Clip2 getClipType();

    String formatValue(double value, boolean compact);
}
