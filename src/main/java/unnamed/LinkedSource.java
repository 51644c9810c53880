package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

/**
 * A linked node seen through the kind of its item: each accessor answers either the kind or the
 * linked item.
 */
public interface LinkedSource
{
    KindView getKindView();

    LinkedBase getParentView();

    Device2 getFactoryBase();

    Context2 getCoreObject();

    KindType getFactoryKind();

    LinkedCore getCoreItem();

    KindListener getListener();

    LinkTarget getTarget();

    Gig getGig();

    Clip2 getFactoryType();
}
