package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A request: an event that asks its receiver for work rather than telling it of a change. The
 * application thread hands requests to its request handler, a protocol session to the engine. A
 * protocol request names its type and copies itself under each of its classes.
 */
public interface Request {

    Group copyGroup();

    Device2 getDeviceType();

    Context2 copyContext();

    ObjectType getObjectType();
}
