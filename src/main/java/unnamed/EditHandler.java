package unnamed;

import com.drarovan.ramona.core.ActionRegistry;
import com.drarovan.ramona.core.Group;

import java.util.Collection;
import java.util.List;

/**
 * Base of the editors' handling of their items: which items can be deleted, duplicated, removed,
 * cut and inserted, how the selection moves between them, and the actions registered for them.
 */
public abstract class EditHandler {

  public abstract boolean canEditParameters();

  public abstract ParameterGroup createParameters(SelectionModel selectionModel, Project project);

  public abstract Session copyToClipboard(ClipboardSource clipboardSource);

  public abstract boolean canDelete();

  public abstract boolean canDeleteItems(Collection collection);

  public abstract void deleteItems(List list, ClipboardSource clipboardSource);

  public abstract boolean canDuplicate();

  public abstract boolean canDuplicateItems(Collection collection);

  public abstract void duplicateItems(List list);

  public abstract boolean canRemove();

  public abstract boolean canRemoveItems(Collection collection);

  public abstract void removeItems(List list);

  public abstract boolean canCutItems(Collection collection);

  public abstract void cutItems(List list, ClipboardSource clipboardSource);

  public abstract boolean canInsert();

  public abstract boolean canInsertItems(Collection collection, SelectionModel selectionModel);

  public abstract void insertItems(List list, SelectionModel selectionModel);

  protected void registerModuleActions(ActionRegistry actionRegistry, ModuleRegistry moduleRegistry) {
    // The base registers no module actions.
  }

  public abstract void moveItemsBackward(List list, boolean flag);

  public abstract void moveItemsForward(List list, boolean flag);

  public void updateItems(List list) {
    // The base keeps no state of the items.
  }

  public void releaseItems(List list) {
    // The base keeps no state of the items.
  }

  public abstract boolean accepts(Group group);

  public abstract String getItemTypeName();

  public abstract NavigationTarget findPrevious(SelectionModel selectionModel, NavigationTarget navigationTarget, boolean flag);

  public abstract NavigationTarget findNext(SelectionModel selectionModel, NavigationTarget navigationTarget, boolean flag);

  public abstract NavigationTarget findFirst(SelectionModel selectionModel, NavigationTarget navigationTarget);

  public abstract NavigationTarget findLast(SelectionModel selectionModel, NavigationTarget navigationTarget);

  protected void registerActions(ActionRegistry actionRegistry, ActionScope actionScope) {
    // The base registers no actions.
  }

  public ItemView createView(Group group, SelectionModel selectionModel, boolean flag) {
    return null;
  }

  public abstract Project findProject(Group group);
}
