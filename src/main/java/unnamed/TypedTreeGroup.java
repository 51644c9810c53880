package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A group track: a node of the track tree holding main tracks (tracks and sub-groups) and effect
 * tracks, plus the launcher slots and scenes of its main tracks. Inserts may be deferred while a
 * batch runs and then happen in order.
 */
public abstract class TypedTreeGroup extends com.drarovan.flt.document.core.iface.TrackContainer implements com.drarovan.flt.document.core.iface.GroupTrack, TypedTreeNode, TrackObject, GroupObject, DeviceObject, ItemParent {
  private final List<TypedNode> mainChildren = new ArrayList<>();
  private final List<Track2> effectChildren = new ArrayList<>();
  private final List<TypedNode> deferred = new ArrayList<>();
  private final List<TypedNode> removed = new ArrayList<>();
  protected final List scenes = new ArrayList();
  private final SceneListView sceneView = new SceneListView();
  private final List sceneLabels = new ArrayList();
  private final ExpandState expandState = new ExpandState();
  /** The cue markers of the group's arranger (the project's, on the root group), as a timeline of events. */
  private final EventTimelineNode cueMarkerTimeline = new EventTimelineNode();
  private String name = "";
  private Color3 color;
  private boolean selected;

  /** A handle on the timeline of the group's cue markers. */
  /** The group's id: its node's UUID. */
  public java.util.UUID getId() {
    return getUuid();
  }

  public ItemWrapper getCueMarkers() {
    return () -> cueMarkerTimeline;
  }

  // The main tracks.

  public int getMainCount() {
    return mainChildren.size();
  }

  public int getMainTrackCount() {
    return getMainCount();
  }

  public TypedNode getMainChild(int index) {
    return mainChildren.get(index);
  }

  public TypedNode getMainTrack(int index) {
    return getMainChild(index);
  }

  public List getMainTracks() {
    return Collections.unmodifiableList(mainChildren);
  }

  public int indexOfMain(TrackBase track) {
    return mainChildren.indexOf(track);
  }

  public TypedNode findMainNode(UUID uuid) {
    for (TypedNode node : mainChildren) {
      if (uuid.equals(node.getUuid())) {
        return node;
      }
    }
    return null;
  }

  /** The key the group's main tracks are attached to it under (their parent is the group). */
  public static final String MAIN_TRACKS = "mainTracks";
  /** The key the group's effect tracks are attached to it under. */
  public static final String EFFECT_TRACKS = "effectTracks";

  /** The main tracks and the effect tracks are lists, however many the group holds. */
  @Override
  protected List<Object> getListKeys() {
    return java.util.Arrays.<Object>asList(MAIN_TRACKS, EFFECT_TRACKS);
  }

  public void insertChild(TypedNode child, int index) {
    mainChildren.add(Math.min(Math.max(index, 0), mainChildren.size()), child);
    child.attach(MAIN_TRACKS, this);
    addMissingSlots(child);
  }

  /** Gives the tracks of the node the launcher slots they lack, one in each scene of the project. */
  private void addMissingSlots(TypedNode node) {
    TypedTreeGroup root = this;
    for (TypedTreeGroup group = findAncestor(TypedTreeGroup.class); group != null; group = group.findAncestor(TypedTreeGroup.class)) {
      root = group;
    }
    final List<Track2> tracks = node instanceof TypedTreeGroup ? ((TypedTreeGroup) node).getSlotTracks()
        : node instanceof Track2 ? Collections.singletonList((Track2) node) : Collections.<Track2>emptyList();
    for (final Track2 track : tracks) {
      if (track.getPosition() < root.scenes.size()) {
        track.addSlots(root.scenes.size() - track.getPosition());
      }
    }
  }

  public void removeNode(TypedNode child) {
    mainChildren.remove(child);
    detach(child);
  }

  /** Takes the child's parent link off the group, when the group is its parent. */
  private void detach(TypedNode child) {
    if (child.getParent() == this) {
      child.attach(null, null);
    }
  }

  /** Marks child removed from the group; with removed false it counts as present again. */
  public void markRemoved(TypedNode child, boolean isRemoved) {
    if (isRemoved) {
      removed.add(child);
    } else {
      removed.remove(child);
    }
  }

  /** Inserts child at the end once endDefer runs. */
  public void deferInsert(TypedNode child) {
    deferred.add(child);
  }

  /** Inserts the children whose insert was deferred, in order. */
  public void endDefer() {
    for (TypedNode child : deferred) {
      insertChild(child, mainChildren.size());
    }
    deferred.clear();
  }

  // The effect tracks.

  public int getEffectCount() {
    return effectChildren.size();
  }

  public int getEffectTrackCount() {
    return getEffectCount();
  }

  public Track2 getEffectChild(int index) {
    return effectChildren.get(index);
  }

  public Track2 getEffectTrack(int index) {
    return getEffectChild(index);
  }

  public List getEffectTracks() {
    return Collections.unmodifiableList(effectChildren);
  }

  /** The position of the track among the group's effect tracks, or -1. */
  public int indexOfNoteTarget(NoteTarget track) {
    return effectChildren.indexOf(track);
  }

  public int indexOfEffect(MidiNoteTarget track) {
    return effectChildren.indexOf(track);
  }

  public Track2 findEffect(UUID uuid) {
    for (Track2 track : effectChildren) {
      if (uuid.equals(track.getUuid())) {
        return track;
      }
    }
    return null;
  }

  public void insertEffectChild(Track2 track, int index) {
    effectChildren.add(Math.min(Math.max(index, 0), effectChildren.size()), track);
    track.attach(EFFECT_TRACKS, this);
    addMissingSlots(track);
  }

  public void removeChild(Track2 track) {
    effectChildren.remove(track);
    mainChildren.remove(track);
    detach(track);
  }

  /** Takes track out of group, leaving the group's other tracks as they are. */
  public void unlinkTrack(TypedTreeGroup group, Track2 track) {
    group.removeChild(track);
  }

  // All children.

  /** The number of main and effect tracks. */
  public int size() {
    return mainChildren.size() + effectChildren.size();
  }

  /** As a list (the owner a track is in), the group holds its main tracks, then its effect tracks. */
  @Override
  public Object get(int index) {
    return getChildren().get(index);
  }

  public int getChildCount() {
    return size();
  }

  /** The main tracks, then the effect tracks. */
  public List getChildren() {
    final List all = new ArrayList(mainChildren);
    all.addAll(effectChildren);
    return all;
  }

  public List getChildNodes() {
    return getChildren();
  }

  public List getChildTracks() {
    return getMainTracks();
  }

  public List getVisibleChildNodes() {
    final List visible = new ArrayList();
    for (Object child : getChildren()) {
      if (((TypedNode) child).isVisible()) {
        visible.add(child);
      }
    }
    return visible;
  }

  public TypedNode getChild(int index) {
    return (TypedNode) getChildren().get(index);
  }

  public int indexOf(TrackBase track) {
    return getChildren().indexOf(track);
  }

  public int indexOf(MidiNoteTarget track) {
    return getChildren().indexOf(track);
  }

  public int indexOfTrack(TrackBase track) {
    return indexOf(track);
  }

  /** The tracks of the group, not those of its sub-groups. */
  public List getTracks() {
    final List tracks = new ArrayList();
    for (Object child : getChildren()) {
      if (child instanceof Track2) {
        tracks.add(child);
      }
    }
    return tracks;
  }

  public List<Track2> getTrackList() {
    return getTracks();
  }

  /** The tracks of the group and of all its sub-groups. */
  public List getAllTracks() {
    final List tracks = new ArrayList();
    for (Object child : getChildren()) {
      if (child instanceof TypedTreeGroup) {
        tracks.addAll(((TypedTreeGroup) child).getAllTracks());
      } else if (child instanceof Track2) {
        tracks.add(child);
      }
    }
    return tracks;
  }

  /** Runs the action for every track of the group and of its sub-groups. */
  public void forEachTrack(java.util.function.Consumer<Track2> action) {
    for (Object track : getAllTracks()) {
      action.accept((Track2) track);
    }
  }

  public int getSubGroupCount() {
    int count = 0;
    for (TypedNode child : mainChildren) {
      if (child instanceof TypedTreeGroup) {
        count++;
      }
    }
    return count;
  }

  public TypedTreeGroup getSubGroup(int index) {
    for (TypedNode child : mainChildren) {
      if (child instanceof TypedTreeGroup && index-- == 0) {
        return (TypedTreeGroup) child;
      }
    }
    throw new IndexOutOfBoundsException();
  }

  /** The index of the group among the main tracks of its parent, where it is inserted. */
  public int getInsertIndex() {
    final TypedTreeGroup parent = getParentGroup();
    return parent != null ? parent.mainChildren.indexOf(this) : 0;
  }

  // Launcher slots and scenes: one slot per main track.

  public int getSlotCount() {
    return getMainCount();
  }

  public TypedNode getSlotAt(int index) {
    return getMainChild(index);
  }

  /** The scenes of the group: a read-only list, and the group's SceneList (whose value lists the same scenes). */
  public SceneListView getScenes() {
    return sceneView;
  }

  /** The label of the scene at index, made when first asked for. */
  public SceneLabel getSceneLabel(int index) {
    while (sceneLabels.size() <= index) {
      sceneLabels.add(new SceneLabel());
    }
    return (SceneLabel) sceneLabels.get(index);
  }

  // Place in the tree.

  /** The group this group is in, or null for the root group. */
  public TypedTreeGroup getParentGroup() {
    return findAncestor(TypedTreeGroup.class);
  }

  /** The root group of the tree. */
  public TypedTreeGroup getRootGroup() {
    final TypedTreeGroup parent = getParentGroup();
    return parent != null ? parent.getRootGroup() : this;
  }

  /** The track list of the tree: the root group's children; its current track is the root's selected child. */
  public com.drarovan.ramona.core.ListModel getRoot() {
    final TypedTreeGroup root = getRootGroup();
    return new com.drarovan.ramona.core.ListModel() {
      @Override
      public int size() {
        return root.getChildCount();
      }

      @Override
      public Object get(int index) {
        return root.getChildren().get(index);
      }

      @Override
      public Object getCurrentTrack() {
        final int index = root.getSelectedIndex();
        return index >= 0 && index < size() ? get(index) : null;
      }
    };
  }

  /** True when this group is group or lies inside it. */
  public boolean isUnder(TypedTreeGroup group) {
    for (TypedTreeGroup g = this; g != null; g = g.getParentGroup()) {
      if (g == group) {
        return true;
      }
    }
    return false;
  }

  /** The node of the group anywhere below it with uuid, or null. */
  public TypedNode findNode(UUID uuid) {
    for (Object child : getChildren()) {
      final TypedNode node = (TypedNode) child;
      if (uuid.equals(node.getUuid())) {
        return node;
      }
      if (node instanceof TypedTreeGroup) {
        final TypedNode found = ((TypedTreeGroup) node).findNode(uuid);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** A path naming the group within its tree, for logs and recorded commands. */
  public String getReference() {
    final TypedTreeGroup parent = getParentGroup();
    return parent == null ? "/" : parent.getReference() + parent.mainChildren.indexOf(this) + "/";
  }

  /** A new, empty group of the same kind, to copy a group into. */
  public abstract TypedTreeGroup createContainer();

  /** The track of the group itself in the arranger. */
  public abstract GroupTrack getGroupTrack();

  /**
   * The group track of the group this group sits in (its own for the root group): where notes of
   * its clips that do not play go.
   */
  public GroupTrack getGroupTrack2() {
    final TypedTreeGroup parent = getParentGroup();
    return parent != null ? parent.getGroupTrack() : getGroupTrack();
  }

  /** The container a group sits in: the group above it (null for the root group). */
  @Override
  public com.drarovan.flt.document.core.iface.TrackContainer getContainer() {
    return getParentGroup();
  }

  @Override
  public Track2 getGroupMasterTrack() {
    return getMasterTrack();
  }

  /**
   * A group is activated while its master track is: the master track's activation is the group's
   * (a master track read from a file takes the group's, Track2.readFrom).
   */
  @Override
  public boolean isActivated() {
    final Track2 master = getMasterTrack();
    return master != null ? master.isActivated() : super.isActivated();
  }

  /** The master track's state (mute, activation) shows on the group's lanes: they are laid out again. */
  @Override
  public void refreshGroupState() {
    invalidateLayout();
  }

  @Override
  public void invalidateLayout() {
    final GroupTrack lane = getGroupTrack();
    if (lane != null) {
      lane.invalidateLayout();
    }
  }

  @Override
  public int indexOfChild(com.drarovan.flt.document.core.iface.GroupChild child) {
    return indexAmongMain(child, false);
  }

  @Override
  public int indexOfExtraChild(com.drarovan.flt.document.core.iface.GroupChild child) {
    return indexAmongMain(child, true);
  }

  @Override
  public int getRegularChildCount() {
    int count = 0;
    for (TypedNode node : mainChildren) {
      if (!isExtra(node)) {
        count++;
      }
    }
    return count;
  }

  @Override
  public int indexOfMember(TrackMember member) {
    return effectChildren.indexOf(member);
  }

  /** The child's position among the main children that are (or are not) extra tracks, or -1. */
  private int indexAmongMain(Object child, boolean extra) {
    int index = 0;
    for (TypedNode node : mainChildren) {
      if (isExtra(node) == extra) {
        if (node == child) {
          return index;
        }
        index++;
      }
    }
    return -1;
  }

  private static boolean isExtra(TypedNode node) {
    return node instanceof unnamed.TrackBase && ((unnamed.TrackBase) node).isExtraTrack();
  }

  /** The master track of the tree. */
  public abstract Track2 getMasterTrack();

  /** The number of devices of the group (DeviceSlot3's count; not the list count of MessageList). */
  @Override
  public abstract int getCount();

  /** The state the group's clip actions carry over (TypedNode's getState, as iface.Track2 types it). */
  @Override
  public TrackState getState() {
    return createState();
  }

  public abstract TrackTimeline getTimeline();

  /** The parameter of the group with key. */
  public abstract Object getParameter(String key);

  /** Hands the group to callback as the result of a track operation. */
  public void deliver(Callback2 callback, TypedTreeGroup group) {
    callback.onResult(group);
  }

  /** Tells the one that asked for a track operation the error that stopped it. */
  public void reportError(Requester requester, Exception error) {
    requester.onError(error);
  }

  /** Writes the group's name, its main and effect tracks, then its master track. */
  @Override
  public void write(com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
    super.write(writer);
    writer.write("name", name);
    writer.writeObjects("main_tracks", mainChildren);
    writer.writeObjects("effect_tracks", effectChildren);
    writer.writeObject("master_track", getMasterTrack());
  }

  /** Reads the group's name, adds the tracks read after its own, and reads its master track into its own. */
  @Override
  public void readFrom(com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
    super.readFrom(reader);
    name = reader.readString("name", name);
    for (Group track : reader.readObjects("main_tracks")) {
      insertChild((TypedNode) track, mainChildren.size());
    }
    for (Group track : reader.readObjects("effect_tracks")) {
      insertEffectChild((Track2) track, effectChildren.size());
    }
    reader.readInto("master_track", getMasterTrack());
    invalidateLayout();
  }

  // Names and view state.

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The name the user gave the group track; without one (an empty name), "Group" and its number
   * among the tracks of the group it is in, as a track shows its numbered name. The root group
   * has no name to show.
   */
  public String getDisplayName() {
    if (name != null && !name.isEmpty()) {
      return name;
    }
    final TypedTreeGroup parent = getParentGroup();
    return parent != null ? "Group " + (parent.getMainTracks().indexOf(this) + 1) : "";
  }

  public Color3 getColor() {
    return color;
  }

  public void setColor(Color3 color) {
    this.color = color;
  }

  public ExpandState getExpandState() {
    return expandState;
  }

  /** Makes the group the selected track: it is selected as a track of the tree. */
  @Override
  public void select() {
    setSelected(true);
  }

  public void addToSelection() {
    selected = true;
  }

  /** Soloing a group solos none of its tracks; this clears the solo of all of them. */
  public void clearSolo() {
    for (Object track : getAllTracks()) {
      ((TypedNode) track).setSoloed(false);
    }
  }

  /** Enables the group when one of its tracks is enabled. */
  public void refreshEnabled() {
    boolean any = false;
    for (Object child : getChildren()) {
      any |= ((TypedNode) child).isEnabled();
    }
    setEnabled(any);
  }

  /** Lays the children out again after they changed. */
  public void refreshLayout() {
    for (Object child : getChildren()) {
      if (child instanceof TypedTreeGroup) {
        ((TypedTreeGroup) child).refreshLayout();
      }
    }
  }

  /** Whether the group is shown expanded in the track list. */
  /** The scenes as a read-only list that is also the group's SceneList. */
  public final class SceneListView extends java.util.AbstractList implements com.drarovan.flt.document.core.iface.GroupTrack.SceneList {
    @Override
    public Object get(int index) {
      return scenes.get(index);
    }

    @Override
    public int size() {
      return scenes.size();
    }

    /** The number of scenes. */
    public int getCount() {
      return scenes.size();
    }

    /** The same scenes as a message list. */
    @Override
    public MessageList getValue() {
      return new MessageList() {
        @Override
        public int size() {
          return scenes.size();
        }

        @Override
        public Object get(int index) {
          return scenes.get(index);
        }
      };
    }
  }

  public static final class ExpandState {
    private boolean expanded = true;

    public boolean isExpanded() {
      return expanded;
    }

    public void setExpanded(boolean expanded) {
      this.expanded = expanded;
    }
  }

  /** The name given to a scene of the group. */
  public static final class SceneLabel implements TrackLabel {
    private String name = "";

    @Override
    public String getName() {
      return name;
    }

    @Override
    public void setName(String name) {
      this.name = name;
    }
  }

  /** Adds count scenes after the last one (each with its label), and their launcher slots to every track. */
  public void addScenes(int count) {
    for (int i = 0; i < count; i++) {
      scenes.add(getSceneLabel(scenes.size()));
    }
    for (final Track2 track : getSlotTracks()) {
      track.addSlots(count);
    }
  }

  /** The tracks with a launcher slot in each scene: those of the group and of its sub-groups, and their master tracks. */
  protected List<Track2> getSlotTracks() {
    final List<Track2> tracks = new ArrayList<Track2>();
    if (getMasterTrack() != null) {
      tracks.add(getMasterTrack());
    }
    for (Object child : getChildren()) {
      if (child instanceof TypedTreeGroup) {
        tracks.addAll(((TypedTreeGroup) child).getSlotTracks());
      } else if (child instanceof Track2) {
        tracks.add((Track2) child);
      }
    }
    return tracks;
  }

  /** The options the group's clipboard pastes run with (PasteOptions carries no setting of its own yet). */
  private final PasteOptions pasteOptions = new PasteOptions() {
  };

  public PasteOptions getOptions() {
    return pasteOptions;
  }

  /**
   * Pastes the clipboard items at the start of the group (pasteAt) with the options and warp mode;
   * with replace set, the content they cover is replaced. The completion, if any, hears how it went,
   * and the paste action is marked done once the items are in.
   */
  public void paste(List items, PasteOptions options, boolean replace, WarpMode2 warpMode, Completion completion,
      ClipboardActionBase action) {
    try {
      pasteAt(items, 0.0, replace, warpMode);
    } catch (TrackException e) {
      if (completion != null) {
        completion.onFailure(e);
      }
      return;
    }
    if (action != null) {
      action.markDone();
    }
    if (completion != null) {
      completion.onSuccess();
    }
  }

  private int spaceBefore;
  private int spaceAfter;

  /**
   * Puts the tracks at index among the main children, in order; with move set, tracks already in
   * the group are taken from where they are first (the index counts the children before the move).
   */
  public void insertTracks(List<TypedNode> tracks, int index, boolean move, com.drarovan.ramona.undo.UndoContext undoContext) {
    if (insertAsStep(tracks, mainChildren, undoContext, () -> insertTracks(tracks, index, move, null))) {
      return;
    }
    int at = index;
    if (move) {
      for (TypedNode track : tracks) {
        final int old = mainChildren.indexOf(track);
        if (old >= 0) {
          mainChildren.remove(old);
          if (old < at) {
            at--;
          }
        }
      }
    }
    for (TypedNode track : tracks) {
      insertChild(track, at++);
    }
    invalidateLayout();
  }

  /**
   * Puts the tracks (main tracks of this group) into a new group track made where the first of
   * them was, in the order they have here; one step of the project's undo history. The new group.
   */
  public TypedTreeGroup groupTracks(List<? extends TypedNode> tracks) {
    final List<TypedNode> grouped = new ArrayList<TypedNode>(mainChildren);
    grouped.retainAll(tracks);
    final TypedTreeGroup group = createContainer();
    final int index = mainChildren.indexOf(grouped.get(0));
    moveAsStep("Group Tracks", grouped, this, group, 0, group, this, index);
    return group;
  }

  /**
   * Puts this group's main tracks into its parent group where this group is, in order, and takes
   * this group out; one step of the project's undo history.
   */
  public void ungroup() {
    final TypedTreeGroup parent = getParentGroup();
    moveAsStep("Ungroup Tracks", new ArrayList<TypedNode>(mainChildren), this, parent,
        parent.mainChildren.indexOf(this), this, parent, -1);
  }

  /**
   * Moves the tracks from one group into another at the index, then puts the added group into
   * the group it goes to at its index (or takes it out of that group, with index -1), as one step:
   * undo puts every group's tracks back as they were.
   */
  private void moveAsStep(String name, List<TypedNode> tracks, TypedTreeGroup from, TypedTreeGroup to,
      int at, TypedTreeGroup added, TypedTreeGroup addedTo, int addedAt) {
    final List<TypedNode> fromBefore = new ArrayList<TypedNode>(from.mainChildren);
    final List<TypedNode> toBefore = new ArrayList<TypedNode>(to.mainChildren);
    final Project project = getProject();
    project.execute(name, new CommandHolder(project) {
      @Override
      public void perform() {
        for (TypedNode track : tracks) {
          from.removeNode(track);
        }
        if (addedAt < 0) {
          addedTo.removeNode(added);
        }
        int index = at;
        for (TypedNode track : tracks) {
          to.insertChild(track, index++);
        }
        if (addedAt >= 0) {
          addedTo.insertChild(added, addedAt);
        }
        from.invalidateLayout();
        to.invalidateLayout();
      }

      @Override
      public void revert() {
        restore(from, fromBefore);
        restore(to, toBefore);
      }
    });
  }

  /** Gives the group back the main tracks it had. */
  private static void restore(TypedTreeGroup group, List<TypedNode> children) {
    for (TypedNode child : new ArrayList<TypedNode>(group.mainChildren)) {
      group.removeNode(child);
    }
    for (TypedNode child : children) {
      if (child.getParent() != null && child.getParent() != group) {
        ((TypedTreeGroup) child.getParent()).removeNode(child);
      }
      group.insertChild(child, group.mainChildren.size());
    }
    group.invalidateLayout();
  }

  @Override
  public int getDepth() {
    int depth = 0;
    for (Object child : getChildren()) {
      if (child instanceof TypedTreeGroup) {
        depth = Math.max(depth, 1 + ((TypedTreeGroup) child).getDepth());
      }
    }
    return depth;
  }

  @Override
  public void insert(com.drarovan.ramona.core.ListModel tracks, int index, boolean move, boolean effects,
      com.drarovan.ramona.undo.UndoContext undoContext) {
    final List list = new ArrayList();
    for (int i = 0; i < tracks.size(); i++) {
      list.add(tracks.get(i));
    }
    if (effects) {
      insertEffects(list, index, move, undoContext);
    } else {
      insertTracks(list, index, move, undoContext);
    }
  }

  /**
   * Given an undo context and a project, runs the insert as one step of the project's undo history
   * and answers true: undo takes the inserted tracks out and puts the children back as they were.
   */
  private <T extends TypedNode> boolean insertAsStep(List<? extends TypedNode> tracks, List<T> children,
      com.drarovan.ramona.undo.UndoContext undoContext, Runnable insert) {
    final Project project = undoContext == null ? null : getProject();
    if (project == null) {
      return false;
    }
    final List<T> before = new ArrayList<T>(children);
    project.execute("Insert Tracks", new CommandHolder(project) {
      @Override
      public void perform() {
        insert.run();
      }

      @Override
      public void revert() {
        for (TypedNode track : tracks) {
          if (!before.contains(track)) {
            TypedTreeGroup.this.detach(track);
          }
        }
        children.clear();
        children.addAll(before);
        TypedTreeGroup.this.invalidateLayout();
      }
    });
    return true;
  }

  /** As insertTracks, for effect tracks. */
  public void insertEffects(List<Track2> tracks, int index, boolean move, com.drarovan.ramona.undo.UndoContext undoContext) {
    if (insertAsStep(tracks, effectChildren, undoContext, () -> insertEffects(tracks, index, move, null))) {
      return;
    }
    int at = index;
    if (move) {
      for (Track2 track : tracks) {
        final int old = effectChildren.indexOf(track);
        if (old >= 0) {
          effectChildren.remove(old);
          if (old < at) {
            at--;
          }
        }
      }
    }
    for (Track2 track : tracks) {
      insertEffectChild(track, at++);
    }
    invalidateLayout();
  }

  /** Reserves count empty track places before the group's content (pasted tracks fill them). */
  public void insertSpace(int count) {
    spaceBefore += count;
    invalidateLayout();
  }

  /** Reserves count empty track places after the group's content. */
  public void insertSpaceAfter(int count) {
    spaceAfter += count;
    invalidateLayout();
  }

  /** Whether the group's processing is suspended (its master track's), as written with its tracks. */
  public boolean getSuspendState() {
    final Track2 master = getMasterTrack();
    return master != null && master.suspended;
  }

  /** Writes a group's pending entries, in list order (the list may grow after the handler is made). */
  static void writeEntries(final TypedTreeGroup owner, final com.drarovan.ramona.core.MessageWriter writer, final List entries) {
    for (final Object entry : entries)
      writer.write(entry);
  }

  // The facets of a group track seen as a device of the device tree (D1): type-level ones are its
  // descriptor, instance-level ones its view; BaseDevice2 answers them.

  public abstract GroupSpec getSpec();

  public abstract TypedTreeGroup getTreeGroup();

  public abstract TextContext getTextContext();

  public abstract TreeNodeType getTreeNodeType();

  public abstract DocumentNodeType getDocumentNodeType();

  public abstract DocumentNode getDocumentNode();

  public abstract DeviceBounds getBounds();

  public abstract DeviceEditorBounds getEditorBounds();

  public abstract DeviceInput getInput();

  public abstract com.drarovan.flt.document.core.master.device.DeviceComponent getComponent();

  /** The clip lanes of this group track, the main lane first. */
  private final ClipLanes clipLanes = new ClipLanes();

  @Override
  public ClipLanes getClipLanes() {
    return clipLanes;
  }

  private GroupState groupState;

  /** The group's state, made on first use. */
  @Override
  public GroupState getGroupState() {
    if (groupState == null) {
      groupState = new GroupState(this);
    }
    return groupState;
  }

  /** The key the group's effect tracks are sent under; each group has its own. */
  private final SendKey sendKey = new SendKey() {
    @Override
    public String toString() {
      return "send key of " + TypedTreeGroup.this;
    }
  };

  public SendKey getSendKey() {
    return sendKey;
  }

  /** A new main track of the content type for this group; the caller inserts it. */
  public Track2 createTrack(TrackContentType type) {
    final Track2 track = Track2.create();
    track.setContentType(type);
    return track;
  }

  /** A new effect track of the content type for this group; the caller inserts it. */
  public Track2 createEffect(TrackContentType type) {
    final Track2 track = Track2.create();
    track.setTrackKind(TrackKind.EFFECT_TRACK);
    track.setContentType(type);
    return track;
  }

    /** The group as its tree node. */
    public abstract TypedTreeGroup getTreeNode();
}
