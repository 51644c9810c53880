package unnamed;

import com.drarovan.ramona.core.ObjectValue;

/**
 * The first value a label panel item shows (field 6400).
 */
public interface FirstValue extends ObjectValue
{
}
