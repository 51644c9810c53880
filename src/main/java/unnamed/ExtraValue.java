package unnamed;

import com.drarovan.ramona.core.ObjectValue;

/**
 * The extra value a label panel item shows (field 10546).
 */
public interface ExtraValue extends ObjectValue
{
}
