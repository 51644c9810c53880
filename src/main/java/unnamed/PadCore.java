package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The core of a drum pad: the pad host itself as its parameters, value access and range.
 */
public abstract class PadCore extends AbstractDrumPadHost implements Params, ValueAccess, Range, Context2, Target, unnamed.facet.ContinuousParameter {
    protected PadCore() {
    }
}
