package unnamed;

import com.drarovan.flt.document.core.master.device.CoreLink;
import com.drarovan.flt.document.core.master.device.PropertyType;
import com.drarovan.flt.document.core.master.device.ProxyBase;
import com.drarovan.flt.document.core.master.device.SchemaSource;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a device proxy: each level of its class chain as the proxy's device, and each
 * level of its type descriptor chain.
 */
public interface ProxyInterface {

    Context2 getCoreRef();

    Device2 getDocumentContext();

    PropertyType getPropertyType();

    ProxyBase getSelf();

    SchemaSource getSchemaSource();

    CoreLink getCoreLink();

    DetectorBase getIdentity();

    BaseComponent getCoreMeta();

    ContextAlt getMetadata();

    AbstractIndexedNode getCoreNode();

    TextContext getDeviceContext();

    BaseHandle getCoreEntity();

    Track4 getSchema();

    BaseObject getCoreParent();

    Group getCoreOwner();

    Clip2 getPropertyContext();

    Object clone();
}
