package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a wrapper: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface WrapperContract
{
    QueuedMatrixActionType getActionType();

    WrapperBase asBase();

    TextContext getTextContext();

    TransientMode asContext();

    TransientMode getGroup();

    Clip2 getClip();

    Object clone();
}
