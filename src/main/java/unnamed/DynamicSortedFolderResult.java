/*
 * Shared INSTANCE of a result type whose init loads ResultBase.DEFAULT and whose items are
 * DynamicSortedFolder. The protected constructor lets subclasses choose their own name and id.
 * addItems and reset only defer to ResultBase.
 */
package unnamed;

import java.util.List;

public class DynamicSortedFolderResult extends ResultBase {

  public static final DynamicSortedFolderResult INSTANCE = new DynamicSortedFolderResult();

  private DynamicSortedFolderResult() {
    super("dynamically_sorted_folder_result", 1372);
  }

  protected DynamicSortedFolderResult(String name, int id) {
    super(name, id);
  }

  @Override
  public void init() {
    this.addItems(ResultBase.DEFAULT);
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
    return DynamicSortedFolder.class;
  }

}
