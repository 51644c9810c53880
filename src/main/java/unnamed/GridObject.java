package unnamed;

import com.drarovan.ramona.core.ObjectValue;

/**
 * The grid that quantizing snaps to (field 1932 of the quantize settings).
 */
public interface GridObject extends ObjectValue
{
}
