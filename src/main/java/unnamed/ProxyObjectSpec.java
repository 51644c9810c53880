package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A proxy object seen through its roles: the object it stands for, its binding and its delegate, with their descriptors.
 */
public interface ProxyObjectSpec
{
  ProxyObjectBaseType getTypeAsProxyBase();

  ProxyObjectBase copyAsProxyBase();

  Device2 getTypeAsDevice();

  Context2 copyAsContext();

  ItemBindingType getTypeAsBinding();

  unnamed.facet.ItemBinding copyAsBinding();

  PeerTiming getTypeAsPeerTiming();

  EditorDelegate copyAsEditorDelegate();

  Group copyAsGroup();

  Clip2 getTypeAsClip();
}
