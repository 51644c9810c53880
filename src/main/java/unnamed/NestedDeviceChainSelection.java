/*
 * Defines a single shared object type for nested device chain selections, which reports itself as
 * selectable and visible and sets a not_engine attribute while its properties are added. Its
 * cursor and selected-items property handles are built on first request and bound to the shared
 * instance. Chains are SelectionWrapper objects: the default chain is the shared default wrapper,
 * while newChain creates a fresh one each time.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceChainType;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class NestedDeviceChainSelection extends ObjectType {
  /**
   * Assigned in the static block at the end of the class, and passed as the owner of both lazily
   * built handles.
   */
  public static final NestedDeviceChainSelection INSTANCE;
  private static PropertyHandle cursorType;
  private static AuthorizedUsersProperty selectedItemsType;

  /**
   * Private, so INSTANCE is the only instance of this type.
   */
  private NestedDeviceChainSelection() {
    super("nested_device_chain_selection", 603);
  }

  @Override
  public void initDefaults() {
    initFrom(ObjectType.DEFAULT_TEMPLATE);
  }

  @Override
  protected void addProperties(List properties) {
    super.addProperties(properties);
    setAttribute("not_engine", Boolean.TRUE);
  }

  @Override
  public void onReset() {
    super.onReset();
  }

  @Override
  public Class getWrapperClass() {
    return SelectionWrapper.class;
  }

  protected SelectionWrapper newWrapper() {
    return new SelectionWrapper();
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  public SelectionWrapper getWrapper() {
    return SelectionWrapper.getDefault();
  }

  @Override
  public boolean isHidden() {
    return false;
  }

  @Override
  public String getSelectionName() {
    return "selection";
  }

  // Created lazily on first access and shared afterwards
  @Override
  public PropertyHandle getCursorType() {
    if(cursorType == null) {
      cursorType = new PropertyHandle("cursor", 602, INSTANCE, DeviceChainType.ELEMENT_TYPE, StorageMode.SHARED, "cursor", true, 391);
    }

    assert FloatCore.isCodeGenEnabled(cursorType != null);

    return cursorType;
  }

  // Created lazily on first access and shared afterwards
  @Override
  public AuthorizedUsersProperty getSelectedItemsType() {
    if(selectedItemsType == null) {
      selectedItemsType = new AuthorizedUsersProperty("selected_items", 603, INSTANCE, DeviceChainType.ELEMENT_TYPE, StorageMode.SHARED, "selected_item", 0, null, 392);
    }

    assert FloatCore.isCodeGenEnabled(selectedItemsType != null);

    return selectedItemsType;
  }

  @Override
  public Group getDefaultChain() {
    // Returns the shared default wrapper, not a new one; use newChain for a separate chain.
    return this.getWrapper();
  }

  @Override
  protected Group newChain() {
    return this.newWrapper();
  }

  static {
    INSTANCE = new NestedDeviceChainSelection();
  }
}
