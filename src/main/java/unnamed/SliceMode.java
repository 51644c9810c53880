package unnamed;

import com.drarovan.ramona.core.ValueObject;

/**
 * How a sample is sliced (parameter 4390 of the slice settings; the values are those of
 * SliceModeType).
 */
public interface SliceMode extends ValueObject
{
}
