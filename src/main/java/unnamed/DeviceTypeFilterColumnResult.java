/*
 * A single shared INSTANCE result whose init loads FolderResultBase.DEFAULT and whose item class
 * is DeviceTypeFilterColumn. createGroup delegates to createColumn, which builds a new
 * DeviceTypeFilterColumn on each call. addItems and reset only defer to FolderResultBase.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class DeviceTypeFilterColumnResult extends FolderResultBase {

  public static final DeviceTypeFilterColumnResult INSTANCE = new DeviceTypeFilterColumnResult();

  private DeviceTypeFilterColumnResult() {
    super("device_type_filter_column_result", 1462);
  }

  @Override
  public void init() {
    this.addItems(FolderResultBase.DEFAULT);
  }

  @Override
  protected void addItems(List items) {
    super.addItems(items);
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Class getItemClass() {
    return DeviceTypeFilterColumn.class;
  }

  protected DeviceTypeFilterColumn createColumn() {
    return new DeviceTypeFilterColumn();
  }

  @Override
  public boolean isEmptyAllowed() {
    // Returning false means this result does not accept being empty.
    return false;
  }

  @Override
  protected Group createGroup() {
    return this.createColumn();
  }

}
