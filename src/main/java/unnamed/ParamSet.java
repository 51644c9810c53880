package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.List;

/**
 * An ordered set of devices (a device chain, a layer list) that devices can be pasted and
 * inserted into, and that views and caches listen to.
 */
public interface ParamSet {

  String getName();

  int size();

  /** The number of entries that views lay out. */
  int getSize();

  List getItems();

  TrackContainer getItemAt(int index);

  TrackContainer itemAt(int index);

  boolean holds(TrackContainer device);

  /**
   * True when this set lies inside the nested chain: it is the chain's own set, or it lies inside
   * one of the chain's devices.
   */
  default boolean holds(NestedDeviceChain item) {
    final ParamSet own = item.getParams();
    if (own == this) {
      return true;
    }
    for (int i = 0; i < own.size(); i++) {
      if (holds(own.getItemAt(i))) {
        return true;
      }
    }
    return false;
  }

  boolean isReadOnly();

  /** True for a set that exists only while an edit runs; caches do not keep its views. */
  boolean isTemporary();

  boolean belongsTo(ProjectDocument document);

  AbstractObservableItem getOwner();

  <T> T lookup(Class<T> type);

  <T> T findAncestor(Class<T> type);

  <T> T getAncestor(Class<T> type);

  Object findOf(Class type);

  int getReferenceCount();

  void addListener(EventListener listener);

  void removeListener(EventListener listener);

  /** Inserts the devices saved in the named file at index. */
  void paste(String file, int index, Completion completion);

  /** Inserts devices at index, after what is there when append is set. */
  void apply(List devices, int index, boolean append, Completion completion);

  /** Inserts the devices at index: copies of them when copy is set, else the devices themselves, moved. */
  void pasteDevices(List devices, int index, boolean copy, Completion completion);

  void insertLayers(List layers, int index, boolean replace, Completion completion);

  /** Whether the set is locked against edits by the user. */
  boolean isLocked();

  /** The object that holds the set, or null while it is held by none. */
  com.drarovan.ramona.core.Group getParent();

  /** The index in this set at which device stands (where a device chain for it is inserted). */
  int getDeviceChainFor(TrackContainer device);

  /** Loads the device file at path into the set, after its devices when append is set, else before them. */
  void insert(String path, boolean append, Completion completion);

  /** Loads the device file at path (the name a dropped file goes by) into the set: insert under the name a track header drop calls. */
  default void setLabel(String path, boolean append, Completion completion) {
    insert(path, append, completion);
  }

  /**
   * Inserts the devices dropped or pasted on what holds the set (a track header) after the set's
   * devices: copies of them when copy or duplicate is set, else the devices, moved; completion is
   * told when done.
   */
  void insertDevices(List devices, boolean copy, boolean duplicate, Completion completion);
}
