package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceContainer;
import com.drarovan.flt.document.core.master.device.GridItem;
import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * Base of the kinds of devices an editor can insert: which objects are of the kind, how many a
 * container takes, where the next one goes, and the views made for them.
 */
public abstract class AbstractDeviceType implements DeviceType {

  public abstract Session createFromContext(SelectionContext context);

  public abstract boolean isTopLevel();

  protected abstract int getMinCount(DeviceContainer deviceContainer);

  protected abstract int getDefaultCount(DeviceContainer deviceContainer);

  public abstract InsertionPoint findAdjacent(EditorContext deviceBase, InsertionPoint insertionPoint, boolean searchBefore);

  public abstract String getTypeName();

  public abstract boolean accepts(Group group);

  protected abstract int getTypeId();

  public abstract EditorView createView(EditorContext deviceBase, Project project);

  public abstract boolean isSupported();

  public abstract void attachTo(List list, EditorContext callback);

  public abstract void activate(EditorContext context);

  protected abstract InsertionSelection createDevice(DeviceContainer container, GridItem container1, List newItems);

  abstract int clampIndex(DeviceContainer deviceContainer, int index);

  abstract int clampOffset(DeviceContainer deviceContainer, int offset);
}
