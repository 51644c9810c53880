package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of items with the ones currently selected; listeners hear every change of the
 * selection.
 */
public class SelectionModel extends com.drarovan.ramona.core.Group implements ParentNode, com.drarovan.ramona.core.Flags, SelectionSource {
  /** Holds the selected item, for those who only want the one. */
  public final class Holder {
    public Object getValue() {
      return selection.isEmpty() ? null : selection.iterator().next();
    }
  }

  private final List<Object> items = new ArrayList<>();
  private final Set<Object> selection = new LinkedHashSet<>();
  private final List<EventHandler> listeners = new ArrayList<>();
  private final Holder holder = new Holder();
  private Object owner;
  private final ChangeSupport changeSupport = new ChangeSupport();
  private Object lastSelection;

  /** The model this one follows, or null. */
  private SelectionModel followed;

  public SelectionModel() {
  }

  /**
   * A model that follows the source's selection: when the source is a selection model it starts
   * with its items and selection, takes each later change of it and hands its own changes back.
   */
  public SelectionModel(SelectionSource source) {
    if (source instanceof SelectionModel) {
      final SelectionModel model = (SelectionModel) source;
      followed = model;
      items.addAll(model.items);
      selection.addAll(model.selection);
      model.addListener(event -> {
        if (!selection.equals(model.selection)) {
          selection.clear();
          selection.addAll(model.selection);
          changed();
        }
      });
    }
  }

  public static SelectionModel create() {
    return new SelectionModel();
  }

  /** A model of the given items. */
  public static SelectionModel create(Collection items) {
    final SelectionModel model = new SelectionModel();
    model.items.addAll(items);
    return model;
  }

  /** Who the selection belongs to, such as its document. */
  public Object getOwner() {
    return owner;
  }

  public void setOwner(Object owner) {
    this.owner = owner;
  }

  /** Selects the track the user picked. */
  public void onTrackSelected(Object track) {
    select(track);
  }

  public List getItems() {
    return Collections.unmodifiableList(items);
  }

  public void setItems(List newItems) {
    items.clear();
    items.addAll(newItems);
    selection.retainAll(items);
    changed();
  }

  public void addItem(Object item) {
    items.add(item);
  }

  /** Selects only the given item. */
  public void select(Object item) {
    selection.clear();
    if (item != null) selection.add(item);
    changed();
  }

  /**
   * Selects the item at the index for the owner (such as a document's id), which the selection
   * then belongs to; an index outside the items clears the selection.
   */
  public void select(Object owner, int index) {
    setOwner(owner);
    select(index >= 0 && index < items.size() ? items.get(index) : null);
  }

  /** Selects the last added item, or clears the selection. */
  public void setSelected(boolean selected) {
    select(selected && !items.isEmpty() ? items.get(items.size() - 1) : null);
  }

  public void setSelection(Collection newSelection) {
    selection.clear();
    selection.addAll(newSelection);
    changed();
  }

  /** Adds the item to the selection. */
  public void add(Object item) {
    if (selection.add(item)) changed();
  }

  public void remove(Object item) {
    if (selection.remove(item)) changed();
  }

  public boolean isSelected(Object item) {
    return selection.contains(item);
  }

  /** Whether the item can be taken out of this model: it is one of the model's items. */
  public boolean isRemovable(Object item) {
    return item != null && items.contains(item);
  }

  /** What follows when the selected item is let go; carried state of the model (STOP until a holder sets it). */
  private FollowAction followAction = FollowAction.STOP;

  public FollowAction getFollowAction() {
    return followAction;
  }

  /** The selected item, or null. */
  public Object current() {
    return holder.getValue();
  }

  /** The selected item when it is a device model (the editor's channel selection), else null. */
  public DeviceModel2 getEntry() {
    final Object selected = current();
    return selected instanceof DeviceModel2 ? (DeviceModel2) selected : null;
  }

  /** Ties the selection to the widget that shows it (its owner). */
  public void attach(Object owner, Object menuContext) {
    setOwner(owner);
  }

  /** Tells the listeners that the selection changed. */
  public void fireChanged() {
    changed();
  }

  public void notifyChanged() {
    changed();
  }

  public void clear() {
    selection.clear();
    changed();
  }

  /** The selected item, or null. */
  public Object getSelection() {
    return holder.getValue();
  }

  /** The selected item, as the target of an action. */
  public Object getTarget() {
    return holder.getValue();
  }

  /** The selected items, in the order they were selected. */
  public List getSelectedItems() {
    return Collections.unmodifiableList(new ArrayList<>(selection));
  }

  /** The primary selected item: the first one selected, or null. */
  public Object getPrimary() {
    return holder.getValue();
  }

  public Holder getValueHolder() {
    return holder;
  }

  /** The selected item, or null. */
  public Object getSelected() {
    return holder.getValue();
  }

  /** The selected item as a value: its holder. */
  public Holder getSelectedProperty() {
    return holder;
  }

  /** The selected scene, when the selection is one. */
  public SceneObject getSelectedScene() {
    final Object selected = holder.getValue();
    return selected instanceof SceneObject ? (SceneObject) selected : null;
  }

  /** Tells its listeners of each change: the first value of the event is the new selection. */
  public ChangeSupport getChangeSupport() {
    return changeSupport;
  }

  public void addListener(EventHandler listener) {
    listeners.add(listener);
  }

  public void removeListener(EventHandler listener) {
    listeners.remove(listener);
  }

  private void changed() {
    final Object current = holder.getValue();
    changeSupport.fireValueChanged(this, current, lastSelection);
    lastSelection = current;
    for (EventHandler listener : new ArrayList<>(listeners)) listener.eventOccurred(this);
    if (followed != null && !followed.selection.equals(selection)) {
      followed.setSelection(new ArrayList<>(selection));
    }
  }

  /** Lets the note event listener report that the selected notes changed. */
  static void access$1400(SelectionModel model) {
    model.changed();
  }

  private SelectedList selectedList;

  /**
   * The selected items as an observable list: its observers are told of each change of the
   * selection (the items they saw go, the new ones come).
   */
  public MessageList getList() {
    if (selectedList == null) {
      selectedList = new SelectedList();
      getChangeSupport().addListener(event -> selectedList.sync());
    }
    return selectedList;
  }

  private final class SelectedList implements MessageList {
    private List<Object> listed = new ArrayList<>(selection);
    private final List<BooleanValue2> observers = new ArrayList<>();

    @Override
    public int size() {
      return listed.size();
    }

    @Override
    public Object get(int index) {
      return listed.get(index);
    }

    @Override
    public boolean isListenable() {
      return true;
    }

    @Override
    public void addObserver(BooleanValue2 observer) {
      if (!observers.contains(observer)) {
        observers.add(observer);
      }
      observer.addedAsListenerTo(this);
    }

    @Override
    public void removeObserver(BooleanValue2 observer) {
      observer.aboutToRemoveAsListenerFrom(this);
      observers.remove(observer);
    }

    void sync() {
      final List<BooleanValue2> current = new ArrayList<>(observers);
      if (!listed.isEmpty()) {
        for (BooleanValue2 o : current) {
          o.aboutToRemoveItems(this, 0, listed.size());
        }
      }
      listed = new ArrayList<>(selection);
      if (!listed.isEmpty()) {
        for (BooleanValue2 o : current) {
          o.insertedItems(this, 0, listed.size());
        }
      }
    }
  }

    private int flag;

    @Override
    public void setFlag(final int flag) {
        this.flag = flag;
    }

    @Override
    public int getFlag() {
        return flag;
    }
}
