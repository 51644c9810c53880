package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * An observable double parameter as its type descriptor hands it out.
 */
public abstract class CanonicalParameter extends ObservableDoubleParameter implements Context2
{
    protected CanonicalParameter()
    {
    }
}
