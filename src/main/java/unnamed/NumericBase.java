package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the numeric parameter classes: a component that is the source of a parameter's value.
 */
public abstract class NumericBase extends SourceAlt implements Context2
{
    protected NumericBase()
    {
    }
}
