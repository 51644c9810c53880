package unnamed;

import com.drarovan.ramona.core.ObjectValue;

/**
 * How quantizing treats the end of an event (field 1944 of the quantize settings); the values are
 * the EventEndQuantization constants.
 */
public interface EndQuantizationObject extends ObjectValue
{
}
