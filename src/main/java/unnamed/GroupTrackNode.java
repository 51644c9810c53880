package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * A group track of the track tree: the root track group of a project and the groups made in it.
 * It holds its main and effect tracks (TypedTreeGroup), its master track (the group's bus), its
 * mixer channel, device chain, timeline and arranger lane, and the clip items of its own lane.
 * Its items past the children are its scenes. Queries about its tracks are answered from its
 * children.
 */
public class GroupTrackNode extends TypedTreeGroup implements DeviceEditorBounds,
    com.drarovan.flt.document.core.master.device.DeviceComponent {
  /** The key the group's master track is attached under. */
  public static final String MASTER_TRACK = "masterTrack";

  private Track2 masterTrack;
  private GroupTrack groupTrack;
  private final TrackChannel channel = new TrackChannel(this);
  private final TrackTimeline timeline = TrackTimeline.create(TimeBase.BEATS);
  private final TrackDeviceChain deviceChain = TrackDeviceChain.create();
  private final List items = new ArrayList();
  private final List selectedItems = new ArrayList();
  private final List<EventListener> itemListeners = new ArrayList<>();
  private final List<EventListener> hooks = new ArrayList<>();
  private final List<EventListener> handlers = new ArrayList<>();
  private final List<EventListener> observers = new ArrayList<>();
  private boolean folded;
  private boolean monitoring;
  private int selectedIndex = -1;
  private int focusIndex = -1;
  private int playbackIndex = -1;
  private double rangeStart;
  private double rangeEnd;
  private double value;

  /** A new, empty group with its master track, device chain and arranger lane. */
  public static GroupTrackNode create() {
    final GroupTrackNode group = new GroupTrackNode();
    group.masterTrack = Track2.create();
    group.masterTrack.setTrackKind(TrackKind.MASTER_TRACK);
    // The master track mixes audio: its content type is audio, as a track's devices change it from.
    group.masterTrack.setContentType(TrackContentType.AUDIO);
    group.masterTrack.attach(MASTER_TRACK, group);
    group.deviceChain.attach(TrackDeviceChain.DEVICES, group);
    group.groupTrack = GroupTrack.create(group);
    group.finishCreation();
    return group;
  }

  protected GroupTrackNode() {
  }

  /** The descriptor of the group's observable properties (AbstractObservableItem wants it of every concrete item). */
  @Override
  public ItemFactory getFactory() {
    return ItemFactory.INSTANCE;
  }

  // The tree.

  @Override
  public TypedTreeGroup createContainer() {
    return create();
  }

  @Override
  public GroupTrack getGroupTrack() {
    return groupTrack;
  }

  @Override
  public Track2 getMasterTrack() {
    return masterTrack;
  }

  @Override
  public TypedTreeGroup getTreeNode() {
    return this;
  }

  @Override
  public TypedTreeGroup getTreeGroup() {
    return this;
  }

  /** The group's launcher slot of the scene at the index (TypedNode's child below its position): its master track's. */
  @Override
  public Source getChildAt(int index) {
    return masterTrack.getChildAt(index);
  }

  /** The group's overflow slot at the index past the scenes (TypedNode's clip past its position): its master track's. */
  @Override
  public Source getClipAt(int index) {
    return masterTrack.getClipAt(index);
  }

  @Override
  public int getChildTrackCount() {
    return getChildCount();
  }

  @Override
  public int indexOfMainTrack(TrackBase track) {
    return indexOfMain(track);
  }

  @Override
  public int indexOfEffectTrack(MidiNoteTarget track) {
    return indexOfEffect(track);
  }

  @Override
  public int indexOfChild(TrackBase child) {
    return indexOf(child);
  }

  @Override
  public void forEachChild(Consumer action) {
    for (Object child : getChildren()) {
      action.accept(child);
    }
  }

  @Override
  public Stream streamChildren() {
    return getChildren().stream();
  }

  /** True when the group holds a track. */
  @Override
  public boolean hasContent() {
    return size() > 0;
  }

  /** The sub-group with the name, anywhere below the group, or null. */
  @Override
  public com.drarovan.flt.document.core.iface.GroupTrack findTrack(String name) {
    for (Object child : getChildren()) {
      if (child instanceof TypedTreeGroup) {
        final TypedTreeGroup group = (TypedTreeGroup) child;
        if (name.equals(group.getName())) {
          return group;
        }
        final com.drarovan.flt.document.core.iface.GroupTrack found = group.findTrack(name);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Inserts the group at the end of this group's main tracks; the callback gets it. */
  @Override
  public void insertTrack(com.drarovan.flt.document.core.iface.GroupTrack track, boolean select, Callback2 callback) {
    insertTracks(Collections.singletonList((TypedNode) track), getMainCount(), false, null);
    if (select) {
      ((TypedNode) track).setSelected(true);
    }
    if (callback != null) {
      callback.onResult(track);
    }
  }

  /** Puts the group at the index among this group's main tracks. */
  @Override
  protected void insertTrack(int index, TypedTreeGroup group) {
    insertTracks(Collections.singletonList((TypedNode) group), index, false, null);
  }

  /** Inserts the track as a main track at the index; with select it becomes the selected one. */
  @Override
  public void insertChild(TrackBase child, int index, boolean select, ClipItem item) {
    insertTracks(Collections.singletonList((TypedNode) child), index, false, null);
    if (select) {
      selectIndex(indexOf(child));
    }
  }

  // The entries: the tracks (note targets) of the group.

  @Override
  public int getCount2() {
    return getTracks().size();
  }

  @Override
  public MidiNoteTarget getEntryAt(int index) {
    return (MidiNoteTarget) getTracks().get(index);
  }

  @Override
  public int indexOfEntry(MidiNoteTarget entry) {
    return getTracks().indexOf(entry);
  }

  /** The group's own entry, which it holds whatever tracks it has: its master track. */
  @Override
  public MidiNoteTarget getDefaultEntry() {
    return masterTrack;
  }

  @Override
  public MidiNoteTarget getStartEntry() {
    final List tracks = getTracks();
    return tracks.isEmpty() ? null : (MidiNoteTarget) tracks.get(0);
  }

  @Override
  public MidiNoteTarget getEndEntry() {
    final List tracks = getTracks();
    return tracks.isEmpty() ? null : (MidiNoteTarget) tracks.get(tracks.size() - 1);
  }

  /** The track of the group with the name, or null. */
  @Override
  public MidiNoteTarget findEntry(String name) {
    for (Object track : getTracks()) {
      if (name.equals(((Track2) track).getName())) {
        return (MidiNoteTarget) track;
      }
    }
    return null;
  }

  /** The first track of the group (or of its sub-groups) of the kind, or null. */
  @Override
  public MidiNoteTarget getEntryFor(EntryKey key) {
    for (Object track : getAllTracks()) {
      if (key == ((Track2) track).getDeviceType()) {
        return (MidiNoteTarget) track;
      }
    }
    return null;
  }

  /** Adds the track at the end of the main tracks; the callback gets it. */
  @Override
  public void insertEntry(MidiNoteTarget entry, Callback2 callback) {
    insertTracks(Collections.singletonList((TypedNode) entry), getMainCount(), false, null);
    if (callback != null) {
      callback.onResult(entry);
    }
  }

  /** All tracks of the group and its sub-groups. */
  @Override
  public List getAll() {
    return getAllTracks();
  }

  @Override
  public List getAllTrackControls() {
    final List controls = new ArrayList();
    for (Object track : getAllTracks()) {
      controls.add(((Track2) track).getControls());
    }
    return controls;
  }

  // Selection and focus of the children.

  @Override
  public int getSelectedIndex() {
    return selectedIndex;
  }

  /** Selects the child at the index; the others are deselected. */
  @Override
  public void selectIndex(int index) {
    selectedIndex = index;
    final List children = getChildren();
    for (int i = 0; i < children.size(); i++) {
      ((TypedNode) children.get(i)).setSelected(i == index);
    }
    fire(itemListeners, this);
  }

  @Override
  public int getFocusIndex() {
    return focusIndex;
  }

  @Override
  public int getPlaybackIndex() {
    return playbackIndex;
  }

  /** The group is selected when the selection holds it. */
  @Override
  public void setSelection(Set selection) {
    setSelected(selection != null && selection.contains(this));
  }

  // The scenes: the group's items past its children.

  @Override
  public int getLength() {
    return getScenes().size();
  }

  @Override
  public int getPosition() {
    return getScenes().size();
  }

  /** Sets the number of scenes: grows or shrinks the scene list by the difference. */
  @Override
  public void setPosition(int count) {
    final int current = getScenes().size();
    if (count > current) {
      growTracks(count - current);
    } else if (count < current) {
      shrinkTracks(current - count);
    }
  }

  @Override
  public void growTracks(int delta) {
    addScenes(delta);
  }

  @Override
  public void shrinkTracks(int delta) {
    final int removed = Math.min(delta, scenes.size());
    for (int i = 0; i < removed; i++) {
      scenes.remove(scenes.size() - 1);
    }
    for (final Track2 track : getSlotTracks()) {
      track.removeLastSlots(removed);
    }
  }

  /** Adds a scene at the index, and its launcher slot to every track. */
  @Override
  public void createScene(int index, SceneSelection selection) {
    final int at = Math.min(Math.max(index, 0), scenes.size());
    scenes.add(at, new SceneLabel());
    for (final Track2 track : getSlotTracks()) {
      track.insertSlot(at, this);
    }
  }

  @Override
  public List getSceneList() {
    return getScenes();
  }

  /** True when each track of the group has a free slot at the index. */
  @Override
  public boolean hasSlot(int index) {
    for (Object track : getTracks()) {
      if (!((Track2) track).hasSlot(index)) {
        return false;
      }
    }
    return true;
  }

  /** Empties the launcher slots of all tracks of the group. */
  @Override
  public void clearSlots() {
    forEachTrack(Track2::clearSlots);
  }

  /** Removes the scene at the index. */
  @Override
  public void removeAt(int index) {
    scenes.remove(index);
  }

  @Override
  protected void deleteItems(int[] indices) {
    final int[] sorted = indices.clone();
    java.util.Arrays.sort(sorted);
    for (int i = sorted.length - 1; i >= 0; i--) {
      scenes.remove(sorted[i]);
    }
  }

  /** Moves the scenes at the indices to the target (counted before the move). */
  @Override
  protected void moveItemsTo(int[] indices, int target) {
    moveScenes(indices, target);
  }

  @Override
  public void moveItems(int[] indices, int target) {
    moveScenes(indices, target);
  }

  @Override
  protected void moveItems(com.drarovan.ramona.core.MessageWriter writer, int[] indices, int target) {
    moveScenes(indices, target);
    writeEntries(this, writer, scenes);
  }

  /** Writes the group's tracks, in order. */
  @Override
  protected void removeTrack(com.drarovan.ramona.core.MessageWriter writer) {
    writeEntries(this, writer, getChildren());
  }

  /** Copies the scenes at the indices to the target. */
  @Override
  protected void duplicateItems(int[] indices, int target) {
    final List copies = new ArrayList();
    for (int index : indices) {
      final SceneLabel copy = new SceneLabel();
      copy.setName(((SceneLabel) scenes.get(index)).getName());
      copies.add(copy);
    }
    scenes.addAll(Math.min(Math.max(target, 0), scenes.size()), copies);
  }

  private void moveScenes(int[] indices, int target) {
    final List moved = new ArrayList();
    int at = target;
    final int[] sorted = indices.clone();
    java.util.Arrays.sort(sorted);
    for (int i = sorted.length - 1; i >= 0; i--) {
      moved.add(0, scenes.remove(sorted[i]));
      if (sorted[i] < target) {
        at--;
      }
    }
    scenes.addAll(Math.min(Math.max(at, 0), scenes.size()), moved);
  }

  // The clip items of the group's own lane.

  @Override
  public List getItems() {
    return Collections.unmodifiableList(items);
  }

  @Override
  public void setItems(List newItems) {
    items.clear();
    items.addAll(newItems);
    fire(itemListeners, this);
  }

  @Override
  public void insertAt(int index, ClipItem item) {
    items.add(Math.min(Math.max(index, 0), items.size()), item);
    fire(itemListeners, this);
  }

  @Override
  public void removeAt(int index, ClipItem item) {
    if (!items.remove(item) && index >= 0 && index < items.size()) {
      items.remove(index);
    }
    selectedItems.remove(item);
    fire(itemListeners, this);
  }

  @Override
  public void setItemAt(int index, ClipItem item) {
    items.set(index, item);
    fire(itemListeners, this);
  }

  @Override
  public void insertAll(List newItems, boolean select) {
    insertItems(newItems, items.size(), select, null, null);
  }

  @Override
  public void removeAll(List oldItems, boolean select) {
    removeItems(oldItems, 0, select, null, null);
  }

  @Override
  public void insertItems(List newItems, int index, boolean select, ClipItem item, Completion completion) {
    items.addAll(Math.min(Math.max(index, 0), items.size()), newItems);
    if (select) {
      selectedItems.clear();
      selectedItems.addAll(newItems);
    }
    fire(itemListeners, this);
    if (completion != null) {
      completion.onSuccess();
    }
  }

  @Override
  public void removeItems(List oldItems, int index, boolean select, ClipItem item, Completion completion) {
    items.removeAll(oldItems);
    selectedItems.removeAll(oldItems);
    fire(itemListeners, this);
    if (completion != null) {
      completion.onSuccess();
    }
  }

  /** Puts the items in place of those from the index on, as many as there are new ones. */
  @Override
  public void replaceItems(List newItems, int index, boolean select, ClipItem item, Completion completion) {
    final int start = Math.min(Math.max(index, 0), items.size());
    final int end = Math.min(start + newItems.size(), items.size());
    items.subList(start, end).clear();
    insertItems(newItems, start, select, item, completion);
  }

  @Override
  public List getSelectedItems() {
    return Collections.unmodifiableList(selectedItems);
  }

  /** The items that start in the group's range (setRange); all of them while no range is set. */
  @Override
  public List getVisibleItems() {
    if (rangeEnd <= rangeStart) {
      return getItems();
    }
    final List visible = new ArrayList();
    for (Object item : items) {
      final double position = ((ClipItem) item).getPosition();
      if (position >= rangeStart && position < rangeEnd) {
        visible.add(item);
      }
    }
    return visible;
  }

  @Override
  public List getSubItems() {
    return getChildren();
  }

  @Override
  public com.drarovan.ramona.core.ListModel getClipRoot() {
    return getRoot();
  }

  @Override
  public void setRange(double start, double end) {
    rangeStart = start;
    rangeEnd = end;
    fire(observers, this);
  }

  @Override
  public void setValue(double value) {
    this.value = value;
    fire(observers, this);
  }

  @Override
  public com.drarovan.ramona.core.ValueModel getRegion() {
    return new com.drarovan.ramona.core.PropertyRef(this, "region");
  }

  @Override
  public com.drarovan.ramona.core.ValueModel getSelection() {
    return new com.drarovan.ramona.core.PropertyRef(this, "selection");
  }

  @Override
  public com.drarovan.ramona.core.ValueModel getSnapshot() {
    return new com.drarovan.ramona.core.PropertyRef(this, "snapshot");
  }

  @Override
  public com.drarovan.ramona.core.Reference getPosition2() {
    return new com.drarovan.ramona.core.Reference(getParent(), getParentKey());
  }

  // Pastes: the items go into the group's own lane at the index (or at the position).

  @Override
  public void pasteAt(List pasted, double position, boolean replace, WarpMode2 warpMode) {
    int index = 0;
    while (index < items.size() && ((ClipItem) items.get(index)).getPosition() < position) {
      index++;
    }
    if (replace) {
      replaceItems(pasted, index, true, null, null);
    } else {
      insertItems(pasted, index, true, null, null);
    }
  }

  @Override
  public void pasteAtIndex(List pasted, int index, int count, boolean select) {
    insertItems(first(pasted, count), index, select, null, null);
  }

  @Override
  public void pasteClips(List pasted, ContainerNode2 source, int index, int count, boolean select, boolean replace,
      ContentCopier copier, Completion completion) {
    if (replace) {
      replaceItems(first(pasted, count), index, select, null, completion);
    } else {
      insertItems(first(pasted, count), index, select, null, completion);
    }
  }

  /** The first count items of the list (all of them when it holds fewer). */
  private static List first(List list, int count) {
    return list.subList(0, Math.min(count, list.size()));
  }

  @Override
  public void pasteWarped(List pasted, ContainerNode2 source, int index, double position, boolean select,
      WarpMode2 warpMode, Completion completion) {
    insertItems(pasted, index, select, null, completion);
  }

  @Override
  public void pasteStretched(List pasted, ClipSource2 source, int index, double position, boolean select,
      boolean replace, WarpMode2 warpMode, Completion completion) {
    if (replace) {
      replaceItems(pasted, index, select, null, completion);
    } else {
      insertItems(pasted, index, select, null, completion);
    }
  }

  @Override
  public void pasteSlices(List pasted, ClipSource2 source, int index, int count, boolean select, ContentCopier copier,
      Completion completion) {
    insertItems(first(pasted, count), index, select, null, completion);
  }

  @Override
  public void pasteClipsAsync(List pasted, ClipSource2 source, int index, double position, int count, boolean select,
      WarpMode2 warpMode, Completion completion) {
    insertItems(first(pasted, count), index, select, null, completion);
  }

  /**
   * Pastes copies of the first count tracks of the clipboard (a track clipboard, or a list of
   * tracks) at the index among the main tracks, as one step of the project's undo history, and
   * selects them in the selection. The originals stay as they are.
   */
  @Override
  public void pasteTracks(int index, Object clipboard, TrackSelection selection, int count, boolean replace,
      ContentCopier copier) {
    final List tracks = clipboard instanceof TrackClipboard ? ((TrackClipboard) clipboard).getTrackList() : (List) clipboard;
    final List<TypedNode> copies = new ArrayList<>();
    for (Object track : tracks) {
      if (copies.size() < count) {
        copies.add((TypedNode) ((com.drarovan.ramona.core.Group) track).copy(com.drarovan.ramona.core.CopyMode.DEEP));
      }
    }
    insertTracks(copies, index, false, com.drarovan.ramona.undo.UndoContext.of(getProject()));
    if (selection != null) {
      selection.select(new ArrayList<TrackBase>((List) copies));
    }
  }

  @Override
  public void moveInto(int index, List moved, ContainerNode2 source, int count, boolean select, boolean replace,
      ContentCopier copier) {
    pasteClips(moved, source, index, count, select, replace, copier, null);
  }

  @Override
  public void moveIntoSlices(int index, List moved, ClipSource2 source, int count, boolean select, ContentCopier copier) {
    pasteSlices(moved, source, index, count, select, copier, null);
  }

  @Override
  public void moveIntoWarped(int index, List moved, ContainerNode2 source, double position, boolean select,
      WarpMode2 warpMode) {
    pasteWarped(moved, source, index, position, select, warpMode, null);
  }

  @Override
  public void moveIntoStretched(int index, List moved, ClipSource2 source, double position, boolean select,
      boolean replace, WarpMode2 warpMode) {
    pasteStretched(moved, source, index, position, select, replace, warpMode, null);
  }

  /** Puts the items into the track at the index of the group, within start..end. */
  @Override
  public void splitInto(int index, double start, double end, List split, TrackBase track, double from, double to,
      boolean select, boolean replace, WarpMode2 warpMode) {
    splitIntoWith(index, start, end, split, track, from, to, select, replace, warpMode, null);
  }

  @Override
  public void splitIntoWith(int index, double start, double end, List split, TrackBase track, double from, double to,
      boolean select, boolean replace, WarpMode2 warpMode, Completion completion) {
    if (track instanceof com.drarovan.flt.document.core.iface.Track2) {
      ((com.drarovan.flt.document.core.iface.Track2) track).insertItems(split, index, select, null, completion);
    } else {
      insertItems(split, index, select, null, completion);
    }
  }

  @Override
  public void insertNamed(String[] names, int index, ClipItem item, Completion completion) {
    getProject().getTrackArea().importFiles(names, index, null, completion);
  }

  @Override
  public void removeNamed(String[] names, int index, ClipItem item, Completion completion) {
    final List named = new ArrayList();
    for (Object each : items) {
      for (String name : names) {
        if (each instanceof ClipItem && name.equals(String.valueOf(each))) {
          named.add(each);
        }
      }
    }
    removeItems(named, index, false, item, completion);
  }

  @Override
  public void pasteNamedSlices(String[] names, int index, int count, boolean select, ContentCopier copier,
      Completion completion) {
    insertNamed(names, index, null, completion);
  }

  @Override
  public void pasteNamedWarped(String[] names, int index, double position, boolean select, WarpMode2 warpMode,
      Completion completion) {
    insertNamed(names, index, null, completion);
  }

  /** The paste of copied tracks at the group's header point. */
  @Override
  public TrackHeader createTrackHeader(TrackClipboard clipboard, TrackHeaderInsertionPoint point, HeaderContext context) {
    return new TrackHeaderClipboardPaste(clipboard, point);
  }

  @Override
  public TrackHeader createHeader(TrackClipboard clipboard, TrackHeaderInsertionPoint point, HeaderContext context) {
    return point.getGroup().createTrackHeader(clipboard, point, context);
  }

  // Listeners.

  @Override
  public void addListener(EventListener listener) {
    itemListeners.add(listener);
  }

  @Override
  public void removeListener(EventListener listener) {
    itemListeners.remove(listener);
  }

  @Override
  public void addHook(EventListener listener) {
    hooks.add(listener);
  }

  @Override
  public void removeHook(EventListener listener) {
    hooks.remove(listener);
  }

  @Override
  public void attachHandler(EventListener handler) {
    handlers.add(handler);
  }

  @Override
  public void detachHandler(EventListener handler) {
    handlers.remove(handler);
  }

  @Override
  public void addObserver(EventListener observer) {
    observers.add(observer);
  }

  @Override
  public void removeObserver(EventListener observer) {
    observers.remove(observer);
  }

  private static void fire(List<EventListener> listeners, Object event) {
    for (EventListener listener : new ArrayList<>(listeners)) {
      listener.eventOccurred(event);
    }
  }

  // Fold and expand state.

  @Override
  public boolean isFolded() {
    return folded;
  }

  @Override
  public void setFolded(boolean folded) {
    this.folded = folded;
    invalidateLayout();
  }

  @Override
  public boolean isExpanded() {
    return getExpandState().isExpanded();
  }

  @Override
  public void setExpanded(boolean expanded) {
    getExpandState().setExpanded(expanded);
    invalidateLayout();
  }

  /** Expands the groups of the top level when one of them is folded, else folds them all. */
  @Override
  public void toggleTopLevelGroupsExpanded() {
    final List groups = new ArrayList();
    for (int i = 0; i < getSubGroupCount(); i++) {
      groups.add(getSubGroup(i));
    }
    setAllExpanded(groups, !allExpanded(groups));
  }

  /** As toggleTopLevelGroupsExpanded, for the groups at every level. */
  @Override
  public void toggleAllGroupsExpanded() {
    final List groups = new ArrayList();
    collectGroups(this, groups);
    setAllExpanded(groups, !allExpanded(groups));
  }

  private static void collectGroups(TypedTreeGroup group, List into) {
    for (int i = 0; i < group.getSubGroupCount(); i++) {
      into.add(group.getSubGroup(i));
      collectGroups(group.getSubGroup(i), into);
    }
  }

  private static boolean allExpanded(List groups) {
    for (Object group : groups) {
      if (!((TypedTreeGroup) group).isExpanded()) {
        return false;
      }
    }
    return true;
  }

  private static void setAllExpanded(List groups, boolean expanded) {
    for (Object group : groups) {
      ((TypedTreeGroup) group).setExpanded(expanded);
    }
  }

  // The group as a track: its own states, its channel (the mixer strip of its bus), its devices.

  @Override
  public TrackChannel getChannel() {
    return channel;
  }

  @Override
  public boolean isVisible() {
    return isVisible2();
  }

  @Override
  public boolean isMuted() {
    return isMuted2();
  }

  @Override
  public boolean isSolo() {
    return isSoloed();
  }

  @Override
  public void setSolo(boolean solo) {
    setSoloed(solo);
  }

  /** Toggles the solo; an exclusive solo first takes the solo from the tracks of the project. */
  @Override
  public void toggleSolo(boolean exclusive) {
    final boolean solo = !isSoloed();
    if (exclusive && solo) {
      getRootGroup().forEachTrack(track -> track.setSoloed(false));
    }
    setSoloed(solo);
  }

  /** A group is armed when one of its tracks is; arming it arms them all. */
  @Override
  public boolean isRecordArmed() {
    for (Object track : getAllTracks()) {
      if (((Track2) track).isRecordArmed()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setRecordArmed(boolean armed) {
    forEachTrack(track -> track.setRecordArmed(armed));
  }

  @Override
  public boolean setArmed2(boolean arm) {
    final boolean was = isRecordArmed();
    setRecordArmed(arm);
    return was != arm;
  }

  @Override
  public boolean isMonitoring() {
    return monitoring;
  }

  @Override
  public void setMonitoring(boolean monitoring) {
    this.monitoring = monitoring;
  }

  /** Whether the group sits in a group below the root group. */
  @Override
  public boolean isGrouped() {
    final TypedTreeGroup parent = getParentGroup();
    return parent != null && parent.getParentGroup() != null;
  }

  /** A group is locked when all of its tracks are. */
  @Override
  public boolean isLocked() {
    for (Object track : getAllTracks()) {
      if (!((Track2) track).isLocked()) {
        return false;
      }
    }
    return !getAllTracks().isEmpty();
  }

  @Override
  public boolean isEnabled2() {
    return isEnabled();
  }

  /** The position of the group among the main tracks of its parent (0 for the root group). */
  @Override
  public int getIndex() {
    return getInsertIndex();
  }

  @Override
  public com.drarovan.ramona.core.Value getVolume() {
    return channel.getVolume();
  }

  @Override
  public com.drarovan.ramona.core.Value getPan() {
    return channel.getPan();
  }

  @Override
  public com.drarovan.ramona.core.Value getSend() {
    return channel.getSend();
  }

  @Override
  public com.drarovan.ramona.core.Value getMeter() {
    return channel.getMeter();
  }

  @Override
  public com.drarovan.ramona.core.Value getSendLevel() {
    return channel.getSendLevel();
  }

  @Override
  public com.drarovan.ramona.core.Value getOutputLevel() {
    return channel.getOutputLevel();
  }

  @Override
  public com.drarovan.ramona.core.Bounds getVolumeBounds() {
    return channel.getVolumeBounds();
  }

  @Override
  public com.drarovan.ramona.core.Bounds getPanBounds() {
    return channel.getPanBounds();
  }

  @Override
  public com.drarovan.ramona.core.Bounds getSendBounds() {
    return channel.getSendBounds();
  }

  @Override
  public void resetVolume() {
    channel.resetVolume();
  }

  @Override
  public void resetPan() {
    channel.resetPan();
  }

  @Override
  public void clearSends() {
    channel.clearSends();
  }

  @Override
  public void clearChannel() {
    channel.clearChannel();
  }

  @Override
  public void resetChannel() {
    channel.resetChannel();
  }

  @Override
  public BooleanParameter getMute() {
    return channel.getMute();
  }

  @Override
  public void addMuteListener(EventListener listener) {
    channel.addMuteListener(listener);
  }

  @Override
  public void removeMuteListener(EventListener listener) {
    channel.removeMuteListener(listener);
  }

  @Override
  public TrackControls getControls() {
    return new TrackControls() {
      @Override
      public boolean isArmed() {
        return isRecordArmed();
      }

      @Override
      public void setArmed(boolean armed) {
        setRecordArmed(armed);
      }

      @Override
      public TrackChannel getChannel() {
        return channel;
      }
    };
  }

  /** Shows or hides the automation of all tracks of the group. */
  @Override
  public void toggleAutomationShown() {
    forEachTrack(Track2::toggleAutomationShown);
  }

  @Override
  public void toggleExistingAutomationShown() {
    forEachTrack(Track2::toggleExistingAutomationShown);
  }

  /** Ends the automation overrides of all tracks below the group: they follow their automation again. */
  @Override
  public void restoreAutomationControl() {
    forEachTrack(track -> {
      for (Object lane : track.getAutomationLanes()) {
        ((AutomationLane) lane).resetOverride();
      }
    });
  }

  // Playback of the group's tracks.

  @Override
  public void launchNextSlot() {
    forEachTrack(Track2::launchNextSlot);
  }

  @Override
  public void launchPreviousSlot() {
    forEachTrack(Track2::launchPreviousSlot);
  }

  @Override
  public void switchPlaybackToArranger() {
    returnToArrangement();
  }

  @Override
  public void returnToArrangement() {
    forEachTrack(Track2::returnToArrangement);
  }

  @Override
  public void stopPlayback() {
    stop();
  }

  @Override
  public void stop() {
    forEachTrack(Track2::stop);
  }

  // The document.

  @Override
  public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
    return getProject();
  }

  @Override
  public com.drarovan.flt.document.core.iface.ProjectDocument getProjectDocument() {
    return getProject();
  }

  @Override
  public com.drarovan.flt.document.core.iface.Arrangement getArrangement() {
    final Project project = getProject();
    return project != null ? project.getArrangement() : null;
  }

  /** The object of the type: the group itself, its channel or its project; else null. */
  @Override
  public <T> T getAs(Class<T> type) {
    if (type.isInstance(this)) {
      return type.cast(this);
    }
    if (type.isInstance(channel)) {
      return type.cast(channel);
    }
    final Project project = getProject();
    return type.isInstance(project) ? type.cast(project) : null;
  }

  @Override
  public Object getParameter(String key) {
    return getMemberByName(key);
  }

  @Override
  public Track2 getTrackBank() {
    return masterTrack;
  }

  @Override
  public TrackTimeline getTimeline() {
    return timeline;
  }

  @Override
  public Color3 getTrackColor() {
    return getColor();
  }

  @Override
  public Object getColorValue() {
    return getColor();
  }

  @Override
  public Object getPrimaryText() {
    return new StringValue(getDisplayName());
  }

  /** The number of tracks of the group, as the second line of its header. */
  @Override
  public Object getSecondaryText() {
    return new StringValue(String.valueOf(getAllTracks().size()));
  }

  // Devices: the group's device chain.

  @Override
  public TrackDeviceChain getDeviceChain() {
    return deviceChain;
  }

  /**
   * The launcher panel source of the group: none. No line of the program reads a track's panel
   * source (iface.Track2.getSettings), and nothing in the tree implements PanelSource yet.
   */
  @Override
  public PanelSource getSettings() {
    return null;
  }

  @Override
  public List getDevices() {
    return deviceChain.getDevices();
  }

  @Override
  public void setDevices(List devices) {
    deviceChain.setDevices(devices);
  }

  @Override
  public com.drarovan.flt.document.core.iface.DeviceSlot3 getHead() {
    return this;
  }

  @Override
  public int getCount() {
    return getDevices().size();
  }

  @Override
  public com.drarovan.flt.document.core.iface.Device2 getDeviceAt(int index) {
    return (com.drarovan.flt.document.core.iface.Device2) getDevices().get(index);
  }

  @Override
  public DeviceIndex getDevicePosition(com.drarovan.flt.document.core.iface.Device2 device) {
    final int index = getDevices().indexOf(device);
    return index < 0 ? null : new DevicePosition(index);
  }

  /** The place of a device in the group's chain. */
  public static final class DevicePosition implements DeviceIndex {
    private final int index;

    DevicePosition(int index) {
      this.index = index;
    }

    public int getIndex() {
      return index;
    }
  }

  /** Puts the device at the end of the group's chain. */
  @Override
  public boolean insertDevice(Toggleable2 item) {
    deviceChain.insertAll(Collections.singletonList(item), true);
    return true;
  }

  /** The group's processor: its device chain. */
  @Override
  public Object getProcessor() {
    return deviceChain;
  }

  // A local update, load or delete of the group: its lane is laid out again.

  @Override
  protected void updateDirect() {
    invalidateLayout();
  }

  @Override
  protected void loadDirect() {
    invalidateLayout();
  }

  @Override
  protected void deleteDirect() {
    invalidateLayout();
  }

  // The group seen as a device of the device tree (D1): its type-level facets are the shared
  // device view factory's, as for every device; its instance-level facets are the group itself.

  @Override
  public GroupSpec getSpec() {
    return DeviceViewFactory.INSTANCE;
  }

  @Override
  public TextContext getTextContext() {
    return DeviceViewFactory.INSTANCE;
  }

  @Override
  public TreeNodeType getTreeNodeType() {
    return DeviceViewFactory.INSTANCE;
  }

  @Override
  public DocumentNodeType getDocumentNodeType() {
    return DeviceViewFactory.INSTANCE;
  }

  @Override
  public DeviceBounds getBounds() {
    return DeviceViewFactory.INSTANCE;
  }

  @Override
  public DeviceInput getInput() {
    return DeviceViewFactory.INSTANCE;
  }

  /** The document node the group lies in: its project. */
  @Override
  public DocumentNode getDocumentNode() {
    return getProject();
  }

  @Override
  public DeviceEditorBounds getEditorBounds() {
    return this;
  }

  @Override
  public com.drarovan.flt.document.core.master.device.DeviceComponent getComponent() {
    return this;
  }

  /** The group's kind: a node of the model tree. */
  @Override
  public NodeType getKind() {
    return NodeType.INSTANCE;
  }

  // What the group's actions run in, and how the group is shown.

  private final GroupHost host = new GroupHost();

  @Override
  public DeviceHost2 getHost() {
    return host;
  }

  @Override
  public DeviceHost2 getDisplaySettings() {
    return host;
  }

  // As the parent of its tracks (FC AbstractObservableItem.getNode), the group gives its host's context.

  @Override
  public ActionContext getDefaultContext() {
    return host.getDefaultContext();
  }

  @Override
  public boolean wantsSelection() {
    return host.wantsSelection();
  }

  @Override
  public LabelValue getLabel() {
    return host.getLabel();
  }

  @Override
  public Object createHandle() {
    return host.createHandle();
  }

  @Override
  public Object asTextContext() {
    return host.asTextContext();
  }

  @Override
  public Object asModelContext() {
    return host.asModelContext();
  }

  /**
   * The host of the group's actions: they run on the group (or on its selected items when it has
   * some); it also keeps whether the group shows the content of its
   * master track instead of its scenes.
   */
  private final class GroupHost implements DeviceHost2, Session {
    private final ValueCell masterTrackContentShown = new ValueCell(Boolean.FALSE);

    @Override
    public boolean isMasterTrackContentShown() {
      return Boolean.TRUE.equals(masterTrackContentShown.getValue());
    }

    @Override
    public Listenable getMasterTrackContentShownValue() {
      return masterTrackContentShown;
    }

    @Override
    public void addListener(EventListener listener) {
      masterTrackContentShown.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
      masterTrackContentShown.removeListener(listener);
    }

    @Override
    public java.util.UUID getId() {
      return GroupTrackNode.this.getId();
    }

    /** The host is the session the group's actions run in. */
    @Override
    public Session getContext() {
      return this;
    }

    @Override
    public ActionContext getDefaultContext() {
      return new ActionContext() {
        @Override
        public Project getProject() {
          return GroupTrackNode.this.getProject();
        }

        @Override
        public Object getTarget() {
          return GroupTrackNode.this;
        }
      };
    }

    @Override
    public boolean wantsSelection() {
      return !selectedItems.isEmpty();
    }

    @Override
    public LabelValue getLabel() {
      return new SvgIcon(getName());
    }

    @Override
    public Object createHandle() {
      return new com.drarovan.ramona.core.Reference(GroupTrackNode.this, getId());
    }

    @Override
    public Object asTextContext() {
      return DeviceViewFactory.INSTANCE;
    }

    @Override
    public Object asModelContext() {
      return DeviceViewFactory.INSTANCE;
    }
  }
}
