package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the dual device classes: a decimal parameter node of the model.
 */
public abstract class SpecialDecimalBase extends DecimalParameter implements Context2
{
    protected SpecialDecimalBase()
    {
    }
}
