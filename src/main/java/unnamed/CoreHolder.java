package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

/**
 * Holds a core object, made by a factory, and hands it out in each of the forms it is used in.
 */
public interface CoreHolder extends CoreType {

    FactoryView getFactoryView();

    FactoryKind getFactoryKind();

    Device2 getFactoryBase();

    Clip2 getFactoryType();

    CoreBase getBase();

    Context2 getCoreObject();

    CoreItem getCoreItem();

    Gig getGig();
}
