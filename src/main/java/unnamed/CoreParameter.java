package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A boolean setting as its type descriptor hands it out.
 */
public abstract class CoreParameter extends AbstractBooleanSetting implements Context2, InputView, NodeRef
{
    protected CoreParameter()
    {
    }
}
