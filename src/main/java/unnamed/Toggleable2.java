package unnamed;

import com.drarovan.ramona.core.ActionKey;
import com.drarovan.ramona.core.Atom;
import com.drarovan.ramona.core.BooleanKey;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.NotifierKey;

/**
 * A model object that can be switched on and off, such as a device or channel; bulk toggles go
 * through its channel track binding.
 */
public abstract class Toggleable2 extends BaseObject implements Atom, com.drarovan.ramona.core.ListModel {

  /** The number of children (TypedNode: the indices below its position address children). */
  public abstract int getPosition();

  public abstract Object getChildAt(int index);

  /** As a list (iface.Track2 types a track's owner as ListModel), the object holds its children. */
  @Override
  public int size() {
    return getPosition();
  }

  @Override
  public Object get(int index) {
    return getChildAt(index);
  }

  /** Sets up a new object's own parts (a container's devices and ports); runs with its defaults. */
  protected void initializeDevice() {
  }

  @Override
  protected void initDefaults() {
    super.initDefaults();
    initializeDevice();
  }

  /** Hook run when the object is moved into another group; the base keeps nothing per group. */
  public void onGroupChanged(Group group) {
  }

  /** Reads the object's own state, then its children, then lets it finish loading. */
  @Override
  public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
    super.readFrom(reader);
    readChildren(reader);
    onLoaded(reader);
  }

  /** Reads the children the document holds; the base holds none of its own. */
  public void readChildren(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
  }

  /** Hook run once the object and its children are read. */
  public void onLoaded(final com.drarovan.ramona.serial.DocumentReader reader) {
  }

  /** The number of children, as a list and as a device slot counts them. */
  public int getCount() {
    return size();
  }

  /** The list's current track: none for a plain toggleable object. */
  @Override
  public Object getCurrentTrack() {
    return null;
  }

  public abstract boolean isEnabled();

  abstract void setEnabled(boolean enabled);

  /** Whether the object currently takes part in processing. */
  public boolean isActive() {
    return isEnabled();
  }

  /** Whether the object (a track, say) is activated: its enabled flag. */
  public boolean isActivated() {
    return isEnabled();
  }

  public void setActivated(boolean activated) {
    setEnabled(activated);
  }

  /** True while this object may be changed here: not disposed and on its owner thread. */
  public boolean isEditable() {
    return isAccessible();
  }

  /** While its ancestors hear a change, the object takes no new listeners. */
  public boolean isFrozen() {
    return isNotifying();
  }

  public boolean isToggleable() {
    return true;
  }

  public boolean allowsToggle() {
    return isToggleable();
  }

  /** The binding that toggles this object together with others of its channel. */
  public ChannelTrackBase getChannelTrack() {
    return findAncestor(ChannelTrackBase.class);
  }

  public <T> T getAdapter(Class<T> type) {
    return lookup(type);
  }

  public Project getProject() {
    return getProject(Project.class);
  }

  /** The project the node belongs to (getProject under the name the selection containers use). */
  public Project getOwningProject() {
    return getProject();
  }

  /** The nearest ancestor of the given type, or null. */
  public <T> T findObject(Class<T> type) {
    return findAncestor(type);
  }

  /** The group track this object sits in: its nearest TypedTreeGroup ancestor, or null at the root. */
  public TypedTreeGroup getParentGroup() {
    return findAncestor(TypedTreeGroup.class);
  }

  // Hooks of the subclass AbstractObservableItem (its @Override members).
  public abstract BooleanKey getEnabledKey();

  public abstract BooleanKey getSelectedKey();

  public abstract BooleanKey getArmedKey();

  public abstract void addArmedListener(EventListener listener);

  public abstract void removeArmedListener(EventListener listener);

  public abstract BooleanKey getSoloedKey();

  public abstract BooleanKey getMutedKey();

  public abstract BooleanKey getVisibleKey();

  public abstract void fireIntsChanged(int[] ints, int index);

  public abstract ActionKey getUpdateKey();

  public abstract void update();

  public abstract ActionKey getLoadKey();

  public abstract void load();

  public abstract ActionKey getDeleteKey();

  public abstract void delete();

  public abstract void setStringsValue(String[] value, double amount, boolean fine, ValueMode warpMode, Completion completion);

  public abstract void addEventListener(EventListener listener);

  public abstract void removeEventListener(EventListener listener);

  public abstract void reset();

  public abstract NotifierKey rawNotifier();

  public abstract FactoryBase getFactoryBase();

  public abstract com.drarovan.ramona.core.ListModel getOwner();

  public abstract Device2 getDevice();

  public abstract Context2 getContext();

  public abstract TextContext getTypeContext();

  public abstract TypedNode getHandle();

  public abstract Track4 getTrack();

  public abstract BaseObject getBaseObject();

  public abstract Group getGroup();

  public abstract Clip2 getClip();

  // Hooks of the subclass TypedNode (its @Override members).
  public abstract boolean isRoutable();

  public abstract Element2 createInsertionPoint(ClipItem item);

  public abstract boolean isFolded();

  public abstract boolean isMainTrack();

  public abstract boolean isEffectTrack();

  public abstract boolean isMasterTrack();

  public abstract void refreshDevices();

  /** The member of the parent that holds this node (main, effect or master track list), or null. */
  public AtomObserver getAtomObserver() {
    final Object key = getParentKey();
    return key instanceof AtomObserver ? (AtomObserver) key : null;
  }

  // Completion and undo helpers of TypedNode's edit jobs.

  /** Tells the completion (when there is one) that the job succeeded. */
  protected void complete(final Completion completion) {
    if (completion != null) {
      completion.onSuccess();
    }
  }

  /** Tells the callback (when there is one) that the job failed, with the reason. */
  protected void reportFailure(final ErrorCallback callback, final String message) {
    if (callback != null) {
      callback.onFailure(new Exception(message));
    }
  }

  private com.drarovan.ramona.undo.UndoManager undoManager;

  /** Opens one undo step of the label over the project's changes, unless one is already open. */
  protected void beginUndo(final String label) {
    final Project project = getProject();
    if (project == null || undoManager != null) {
      return;
    }
    undoManager = com.drarovan.ramona.undo.UndoManager.forObject(project);
    undoManager.begin(new com.drarovan.ramona.undo.Transaction(undoManager, label));
  }

  /** Closes the undo step beginUndo opened. */
  protected void endUndo() {
    if (undoManager != null) {
      final com.drarovan.ramona.undo.UndoManager manager = undoManager;
      undoManager = null;
      manager.end();
    }
  }

  // State and hooks TypedNode uses from its base.

  /** The color the node is shown in. */
  protected NodeColor color = NodeColor.DEFAULT;

  /** The clip slots of the node, keyed by slot index. */
  protected final java.util.Map slotMap = new java.util.HashMap();

  /** Whether an ancestor of the given type exists. */
  public boolean hasObject(final Class<?> type) {
    return findObject(type) != null;
  }

  /** The collection the node sits in, or null. */
  public com.drarovan.ramona.core.Collection2 getCollection() {
    final Group parent = getParent();
    return parent instanceof com.drarovan.ramona.core.Collection2 ? (com.drarovan.ramona.core.Collection2) parent : null;
  }

  /** The node's parameter member under the key, or null. */
  public Object getParameter(final String key) {
    return getMemberByName(key);
  }

  /** Called when a notification of the given type reaches the node; does nothing by default. */
  protected void onNotify(final Object typeKey, final Object instanceKey, final Group group) {
  }

  /** Checks the node's invariants; throws when one fails. */
  public void validateState() throws com.drarovan.ramona.core.InvariantFailedException {
    checkInvariants();
  }

  /** Called once the node is part of the project, held under observer in group; does nothing by default. */
  protected void onAddedToProject(final Project project, final AtomObserver observer, final Group group) {
  }

  /** The track bank the node belongs to. */
  public abstract Track2 getTrackBank();

  /** The node's state as its channel track sees it. */
  public abstract ChannelTrackBase getState();
}
