package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A view of the voice-sum kind as its type descriptor hands it out.
 */
public abstract class ViewBaseImpl extends AbstractViewBase2 implements Context2, AttachableObject
{
    protected ViewBaseImpl()
    {
    }
}
