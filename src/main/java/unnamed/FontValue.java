package unnamed;

import com.drarovan.ramona.core.ObjectValue;

/**
 * The font a label panel item is drawn in (field 7188), one of the font type's values.
 */
public interface FontValue extends ObjectValue
{
}
