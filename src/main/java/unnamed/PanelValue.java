package unnamed;

import com.drarovan.ramona.core.ObjectValue;

/**
 * The value a panel item palette widget shows and edits (field 8938).
 */
public interface PanelValue extends ObjectValue
{
}
