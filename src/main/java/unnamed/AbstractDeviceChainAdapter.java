/*
 * Adapts a chain base to ChainHost by sending each accessor to one of two sources.
 * ChainFactory.DEFAULT serves as the type info, device factory and clip factory. asDeviceChain,
 * which passes this object to that factory, serves as chain, context, group and clone. Indexed
 * lookups go through getChainAt.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public abstract class AbstractDeviceChainAdapter extends ChainBase
  implements ChainHost
{
  protected AbstractDeviceChainAdapter() {
  }

  protected final void initialize() {
  }

  public DeviceChain asDeviceChain() {
    // The cast to DeviceChain throws ClassCastException if the concrete subclass does not
    // implement DeviceChain.
    return (DeviceChain) ChainFactory.DEFAULT.create((Context2) (DeviceChain) this);
  }

  public ChainFactory getFactory() {
    return ChainFactory.DEFAULT;
  }

  @Override
  public List getChildList() {
    return super.getChildList();
  }

  public ChainSlot getChainAt(int index) {
    // This calls super.getGroupAt, not getGroupAt, because the override below routes back here and
    // would recurse without end.
    return (ChainSlot) super.getGroupAt(index);
  }

  @Override
  public Group getGroupAt(int index) {
    return (Group) getChainAt(index);
  }

  @Override
  public ChainTypeInfo getChainTypeInfo() {
    return getFactory();
  }

  @Override
  public ChainBase toChain() {
    return asDeviceChain();
  }

  @Override
  public Context2 getChainSlot(int index) {
    return getChainAt(index);
  }

  @Override
  public Device2 getDeviceFactory() {
    return getFactory();
  }

  @Override
  public Context2 asContext() {
    return asDeviceChain();
  }

  @Override
  public Group asGroup() {
    return asDeviceChain();
  }

  @Override
  public Clip2 getClipFactory() {
    return getFactory();
  }

  @Override
  public Object clone() {
    return asDeviceChain();
  }
}
