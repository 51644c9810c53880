package unnamed;

import com.drarovan.ramona.core.ObjectValue;

/**
 * The second value a label panel item shows (field 6401).
 */
public interface SecondValue extends ObjectValue
{
}
