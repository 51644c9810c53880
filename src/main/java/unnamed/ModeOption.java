package unnamed;

import com.drarovan.ramona.core.ParamValue;

/**
 * The display mode of a number field panel item (parameter 10546).
 */
public interface ModeOption extends ParamValue
{
}
