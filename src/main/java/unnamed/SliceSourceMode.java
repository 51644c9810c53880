package unnamed;

import com.drarovan.ramona.core.ValueObject;

/**
 * Which audio a slice operation takes its slices from (parameter 4770 of the slice settings; the
 * values are those of SliceSourceModeType).
 */
public interface SliceSourceMode extends ValueObject
{
}
