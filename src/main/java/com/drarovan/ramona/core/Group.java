package com.drarovan.ramona.core;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.path.NameIndexPath;
import com.drarovan.ramona.path.NamePath;
import com.drarovan.ramona.path.RootPath;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.ObjectReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Attachable;
import unnamed.Clip2;
import unnamed.Device2;
import unnamed.Parameter3;
import unnamed.Project;
import unnamed.TypeDescriptor;
import unnamed.TypeRef;

/**
 * Base of every object in the model. A group knows the group it is attached to and the member
 * (a Parameter3) it is attached under, finds its ancestors, keeps the attachables added to it and
 * the source context handed down from its parent, and tracks its own disposal.
 */
public abstract class Group extends unnamed.SpecBase implements ProcessorHost, Cloneable, ModelNode, ModelObject, Context, ObjectGroup, DataContext, ValueObject, Element, TypedObject, unnamed.DeviceMarker5
{
  private Group parent;
  private Object parentKey;
  /** Children attached to this group, by the member they were attached under. */
  private Map<Object, List<Group>> members;
  private List<Attachable> attachables;
  private ProcessorLookup lookup;
  private Thread ownerThread = Thread.currentThread();
  private boolean notifying;
  private boolean created;
  private boolean disposed;

  protected Group()
  {
  }

  /**
   * This object at the group level of its type; the accessors of subclasses narrow the type.
   */
  public ObjectGroup asGroup()
  {
    return this;
  }

  public Group copyAsGroup()
  {
    return this;
  }

  public Group toGroup()
  {
    return this;
  }

  /** This object at the group level, as the editor-side accessors name it. */
  public Group getEditorTheme()
  {
    return this;
  }

  /** The type that describes this object at the group level: its descriptor, when it is one. */
  public unnamed.PeerColorContext getPeerColors()
  {
    final Object type = getType();
    return type instanceof Clip2 ? (Clip2) type : null;
  }

  /** This object at the context level, as the editor-side accessors name it. */
  public Object getEditorContext()
  {
    return this;
  }

  /** The type that describes this object at the context level: its descriptor, when it is one. */
  public Device2 getPeerContext()
  {
    final Object type = getType();
    return type instanceof Device2 ? (Device2) type : null;
  }

  public Clip2 groupType()
  {
    return getClipType();
  }

  /** The generated accessors' name for the group-level type (getPeerColors). */
  public Clip2 getClipType()
  {
    final unnamed.PeerColorContext type = getPeerColors();
    return type instanceof Clip2 ? (Clip2) type : null;
  }

  public Device2 contextType()
  {
    return getPeerContext();
  }

  /** This object at the context level of its type. */
  public Context2 copyAsContext()
  {
    return this;
  }

  /**
   * Attaches this group to parent under key, the member that holds it (usually a Parameter3);
   * attach(null, null) detaches it again.
   */
  public void attach(final Object key, final Group parent)
  {
    assert (key == null) == (parent == null);
    if (this.parent != null) {
      final List<Group> held = this.parent.members == null ? null : this.parent.members.get(parentKey);
      if (held != null) {
        held.remove(this);
      }
    }
    this.parent = parent;
    this.parentKey = key;
    if (parent != null) {
      if (parent.members == null) {
        parent.members = new LinkedHashMap<>();
      }
      parent.members.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
    }
  }

  /** Attaches this group to parent under key (a member id or field); setParent(null, null) detaches it. */
  public void setParent(final Object key, final Group parent)
  {
    attach(key, parent);
  }

  public Group getParent()
  {
    return parent;
  }

  public Group getParentObject()
  {
    return parent;
  }

  public boolean isAttached()
  {
    return parent != null;
  }

  /**
   * The nearest ancestor (not this group itself) that is an instance of type, or null.
   */
  public <T> T findAncestor(final Class<T> type)
  {
    for (Group g = parent; g != null; g = g.parent) {
      if (type.isInstance(g)) {
        return type.cast(g);
      }
    }
    return null;
  }

  public <T> T getAncestor(final Class<T> type)
  {
    return findAncestor(type);
  }

  public <T> T pbi(final Class<T> type)
  {
    return findAncestor(type);
  }

  public <T> T lookup(final Class<T> type)
  {
    return findAncestor(type);
  }

  public <T> T getProject(final Class<T> type)
  {
    return findAncestor(type);
  }

  /**
   * The project this group belongs to: the group itself when it is one, else its nearest
   * ancestor that is one, or null while it is attached to none.
   */
  public Project getProject()
  {
    return this instanceof Project ? (Project) this : findAncestor(Project.class);
  }

  public boolean hasAncestor(final Class type)
  {
    return findAncestor(type) != null;
  }

  /**
   * Adds a component to this group; false when it was already attached.
   */
  public boolean addAttachable(final Attachable attachable)
  {
    assert attachable != null;
    if (attachables == null) {
      attachables = new ArrayList<>();
    }
    if (attachables.contains(attachable)) {
      return false;
    }
    return attachables.add(attachable);
  }

  /**
   * The first attachable of this group that is an instance of type, or null.
   */
  public <T> T getComponent(final Class<T> type)
  {
    if (attachables != null) {
      for (final Attachable a : attachables) {
        if (type.isInstance(a)) {
          return type.cast(a);
        }
      }
    }
    return null;
  }

  /**
   * What identifies the group in messages (the owner of a clip, a track): its path in the model;
   * kinds of groups with identifiers of their own answer those.
   */
  public Object getIdentifier()
  {
    return getPath();
  }

  /**
   * The path from the root to this group: one name step per ancestor, with an index where the
   * member holds more than one group.
   */
  public ModelPath getPath()
  {
    if (parent == null) {
      return RootPath.getInstance();
    }
    final ModelPath parentPath = parent.getPath();
    final List<Group> held = parent.members.get(parentKey);
    if (held != null && (held.size() > 1 || parent.getListKeys().contains(parentKey))) {
      return new NameIndexPath(parentPath, HeldGroup.nameOf(parentKey), held.indexOf(this));
    }
    return new NamePath(parentPath, HeldGroup.nameOf(parentKey));
  }

  /** The key (the member) this group is held under by its parent, or null when it is not attached. */
  public Object getParentKey()
  {
    return parentKey;
  }

  /**
   * The group's own name; by default the name of the member it is held under (a parameter is
   * named by its member), or null when it is not attached.
   */
  public String getNameRaw()
  {
    return parentKey == null ? null : HeldGroup.nameOf(parentKey);
  }

  /**
   * The type of this group; by default the type that the member holding it declares.
   */
  public TypeRef getTypeRef()
  {
    return parentKey instanceof Parameter3 ? ((Parameter3) parentKey).getTargetTypeRef() : null;
  }

  /** The group's type descriptor; subclasses narrow it to the descriptor kind they have. */
  public Object getType()
  {
    final TypeRef type = getTypeRef();
    return type == null ? null : type.getDescriptor();
  }

  public boolean isInstanceOf(final TypeRef type)
  {
    final TypeRef own = getTypeRef();
    return own != null && own.accepts(type);
  }

  public Member getMemberByName(final String name)
  {
    return asMember(memberNamed(name));
  }

  public Member findMember(final String name)
  {
    return getMemberByName(name);
  }

  public Member getMemberById(final int id)
  {
    return asMember(memberWithId(id));
  }

  /**
   * The groups attached to this group under key, in the order they were attached.
   */
  public List<Group> getAttached(final Object key)
  {
    final List<Group> held = members == null ? null : members.get(key);
    return held == null ? Collections.<Group>emptyList() : Collections.unmodifiableList(held);
  }

  /**
   * Every group attached to this group, under any key.
   */
  public List<Group> getAllAttached()
  {
    final List<Group> all = new java.util.ArrayList<>();
    if (members != null) {
      for (final List<Group> held : members.values()) {
        all.addAll(held);
      }
    }
    return all;
  }

  /** The property attached to this group under the given name, or null. */
  public unnamed.PropertyValue getProperty(final String name)
  {
    for (final Group child : getAllAttached()) {
      if (child instanceof unnamed.PropertyValue && name.equals(((unnamed.PropertyValue) child).getName())) {
        return (unnamed.PropertyValue) child;
      }
    }
    return null;
  }

  /**
   * The property of this group that ref names, as the member that stands for its value (the
   * holder, not the value); null when the group has no member of that name.
   */
  public ProxyMember getProperty(final unnamed.PropertyRef ref)
  {
    final Member member = findMember(ref.getName());
    if (member == null || member instanceof ProxyMember) {
      return (ProxyMember) member;
    }
    return new ProxyMember(member.getDefinition(), ref, ref.read(this));
  }

  /**
   * The group held under the member with the given id, or null.
   */
  public Object getField(final int id)
  {
    final Object key = memberWithId(id);
    final List<Group> held = key == null ? null : members.get(key);
    return held == null || held.isEmpty() ? null : held.get(0);
  }

  /**
   * The keys of the members that hold a list of groups, even one or none: an index path picks one
   * of them and an expression counts them. None by default: a member holding several groups is a
   * list, one holding a single group a reference to it.
   */
  protected List<Object> getListKeys()
  {
    return Collections.emptyList();
  }

  private Object memberNamed(final String name)
  {
    for (final Object key : getListKeys()) {
      if (HeldGroup.nameOf(key).equals(name)) {
        return key;
      }
    }
    if (members != null) {
      for (final Object key : members.keySet()) {
        if (HeldGroup.nameOf(key).equals(name)) {
          return key;
        }
      }
    }
    return null;
  }

  private Object memberWithId(final int id)
  {
    if (members != null) {
      for (final Object key : members.keySet()) {
        if (key instanceof Parameter3 && ((Parameter3) key).getId() == id) {
          return key;
        }
      }
    }
    return null;
  }

  private Member asMember(final Object key)
  {
    if (key == null) {
      return null;
    }
    final List<Group> held = members == null ? null : members.get(key);
    if (getListKeys().contains(key)) {
      return new HeldGroups(key, held != null ? held : Collections.<Group>emptyList());
    }
    final Object value = held == null || held.isEmpty() ? null : held.get(0);
    if (value == null || value instanceof Member) {
      return (Member) value;
    }
    // Groups that are no members of their own stand under the member they are held by: one
    // alone as a reference to it, several as a collection.
    return held.size() == 1 ? new HeldGroup(held.get(0), key) : new HeldGroups(key, held);
  }

  /** A copy made for pasting: a duplicate is a deep copy. */
  public Group copy(final ClipPasteKind kind)
  {
    return copy(CopyMode.DEEP);
  }

  /**
   * A copy of this group that is attached nowhere; a deep copy also copies the attachables that
   * are groups.
   */
  public Group copy(final CopyMode mode)
  {
    final Group copy;
    try {
      copy = (Group) super.clone();
    } catch (final CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
    copy.parent = null;
    copy.parentKey = null;
    copy.members = null;
    copy.lookup = null;
    copy.notifying = false;
    copy.ownerThread = Thread.currentThread();
    copy.attachables = null;
    copy.observers = null;
    if (attachables != null) {
      copy.attachables = new ArrayList<>();
      for (final Attachable a : attachables) {
        copy.attachables.add(mode == CopyMode.DEEP && a instanceof Group ? (Attachable) ((Group) a).copy(mode) : a);
      }
    }
    return copy;
  }

  /**
   * The source context this group was attached to, or null.
   */
  public ProcessorLookup getLookup()
  {
    return lookup;
  }

  protected void attachSource(final ProcessorLookup context)
  {
    assert context != null;
    lookup = context;
  }

  protected void detachSource(final ProcessorLookup context)
  {
    assert context == lookup;
    lookup = null;
  }

  /**
   * Hands this group's source context on to a child that was just attached to it.
   */
  protected void attachSource(final Group child)
  {
    if (lookup != null && child.lookup == null) {
      child.attachSource(lookup);
    }
  }

  /**
   * Tells this group and its ancestors that child is about to be inserted into owner under key.
   */
  protected void notifyInserting(final Object key, final Group owner, final Object child, final int index)
  {
    assert index >= 0;
    notifying = true;
    try {
      if (parent != null) {
        parent.notifyInserting(key, owner, child, index);
      }
    } finally {
      notifying = false;
    }
  }

  /**
   * Tells this group and its ancestors that child is about to be removed from owner; a finishing
   * removal also hands back the child's source context.
   */
  protected void notifyRemoving(final Object key, final Group owner, final Object child, final int index, final boolean finish)
  {
    assert index >= 0;
    notifying = true;
    try {
      if (parent != null) {
        parent.notifyRemoving(key, owner, child, index, finish);
      }
      if (finish && owner == this && child instanceof Group && ((Group) child).lookup != null) {
        ((Group) child).detachSource(((Group) child).lookup);
      }
    } finally {
      notifying = false;
    }
  }

  /** Tells this group and its ancestors that owner's list under key is about to be emptied. */
  protected void notifyChildrenCleared(final Object key, final Group owner)
  {
    notifyUp(() -> parent.notifyChildrenCleared(key, owner));
  }

  /** Tells this group and its ancestors that owner's single child under key is being replaced by child. */
  protected void notifyChildReplacing(final Object key, final Group owner, final Object child, final boolean finish)
  {
    notifyUp(() -> parent.notifyChildReplacing(key, owner, child, finish));
  }

  /** Tells this group and its ancestors that owner's flag under key is about to take value. */
  protected void notifyFlagChanging(final Object key, final Group owner, final boolean value)
  {
    notifyUp(() -> parent.notifyFlagChanging(key, owner, value));
  }

  /** Tells this group and its ancestors that owner fired event under key. */
  protected void notifyEventFired(final Object key, final Group owner, final Object event)
  {
    notifyUp(() -> parent.notifyEventFired(key, owner, event));
  }

  protected void notifyChildInserting(final Object key, final Group owner, final Object child, final int index)
  {
    notifyInserting(key, owner, child, index);
  }

  protected void notifyChildRemoving(final Object key, final Group owner, final Object child, final int index, final boolean finish)
  {
    notifyRemoving(key, owner, child, index, finish);
  }

  /** Hands this group's source context on to a child just added to one of its lists. */
  protected void onChildAdded(final Object child)
  {
    if (child instanceof Group) {
      attachSource((Group) child);
    }
  }

  /**
   * Tells the recording open for owner that its field under key is about to take value (or that
   * the event value is fired under key); called before the change. The generated accessors name
   * this step in several ways, all of which come here.
   */
  protected void recordChange(final Object key, final Group owner, final Object value)
  {
    final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
    if (recorder != null) {
      recorder.record(new Reference(owner, key), value);
      recorder.commit();
    }
  }

  protected void notifyChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void notifyChanging(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
    tellObservers(key, owner);
  }

  private java.util.List<PropertyChangeObserver> observers;

  /** Adds an observer told of each property of the group's objects that is about to change. */
  public void addObserver(final PropertyChangeObserver observer)
  {
    if (observers == null) {
      observers = new java.util.ArrayList<>();
    }
    observers.add(observer);
  }

  public void removeObserver(final PropertyChangeObserver observer)
  {
    if (observers != null) {
      observers.remove(observer);
    }
  }

  /** Tells the observers of this group and of the groups above it that the property will change. */
  private void tellObservers(final Object key, final Group owner)
  {
    if (!(key instanceof unnamed.Property)) {
      return;
    }
    for (Group g = this; g != null; g = g.parent) {
      if (g.observers != null) {
        for (final PropertyChangeObserver observer : new java.util.ArrayList<>(g.observers)) {
          if (observer instanceof PropertyChangeAdapter) {
            ((PropertyChangeAdapter) observer).aboutToChangeProperty((unnamed.Property) key, owner);
          }
        }
      }
    }
  }

  protected void notifyFieldChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void notifyBooleanChanged(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void notifyUuidChanging(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void notifyUuidChanged(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void recordBooleanChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void recordDoubleChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void recordValueChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void recordStringChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void recordFieldChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void recordUuidChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void recordAttributeChange(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  protected void recordEvent(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  /** Records that owner's reference under key is about to point at target; owned tells whether it holds its target. */
  protected void recordReferenceChange(final Object key, final Group owner, final Object target, final boolean owned)
  {
    recordChange(key, owner, target);
  }

  private void notifyUp(final Runnable toParent)
  {
    notifying = true;
    try {
      if (parent != null) {
        toParent.run();
      }
    } finally {
      notifying = false;
    }
  }

  public boolean isNotifying()
  {
    return notifying;
  }

  /**
   * True on the thread that owns this group: the one that created it, or the one it was handed
   * over to (handOverToCurrentThread), the only one allowed to change it.
   */
  public boolean isValidThread()
  {
    return Thread.currentThread() == ownerThread;
  }

  /**
   * Hands this group and the groups held in it over to the calling thread, which owns them from
   * then on (a document read off the application thread, as the application adopts it).
   */
  public void handOverToCurrentThread()
  {
    ownerThread = Thread.currentThread();
    for (final Group group : getAllAttached()) {
      group.handOverToCurrentThread();
    }
  }

  public boolean isAccessible()
  {
    return !disposed && isValidThread();
  }

  public boolean canAccess()
  {
    return isAccessible();
  }

  public boolean isAccessAllowed()
  {
    return isAccessible();
  }

  public boolean isOwnerThread()
  {
    return isValidThread();
  }

  public boolean isOnValidThread()
  {
    return isValidThread();
  }

  /** The accessors' guard: the group is usable here (not disposed, on its owner thread). */
  public boolean isInitialized()
  {
    return isAccessible();
  }

  /** While its ancestors hear a change, the group takes no further change or listener. */
  public boolean isSealed()
  {
    return notifying;
  }

  /** True once the group is disposed: it is detached from the model for good. */
  protected boolean isDetached()
  {
    return disposed;
  }

  /** True while this group may be used: not disposed and on its owner thread (guards accessors). */
  public boolean isActive()
  {
    return isAccessible();
  }

  /** True while this group's fields may be read and set here (the accessors' guard). */
  public boolean isMutable()
  {
    return isAccessible();
  }

  /** True until the group is disposed (the generated accessors' state check). */
  public boolean isValidState()
  {
    return !disposed;
  }

  /** True until the group is disposed. */
  public boolean isAlive()
  {
    return !disposed;
  }

  /**
   * A group is read-only when the project that holds it is.
   */
  public boolean isReadOnly()
  {
    final Project project = getProject();
    return project != null && project != this && project.isReadOnly();
  }

  /** Ends the set-up of a new group; its creator calls it once the group is initialized. */
  public void finishCreation()
  {
    created = true;
  }

  /** The generated factories' name for finishCreation. */
  protected void completeInitialization()
  {
    finishCreation();
  }

  /** The widget factories' names for finishCreation, called once a new object is set up. */
  protected void finishInit()
  {
    finishCreation();
  }

  protected void completeInit()
  {
    finishCreation();
  }

  protected void afterCreate()
  {
    finishCreation();
  }

  /** More of the widget factories' names for finishCreation. */
  protected void afterInit()
  {
    finishCreation();
  }

  protected void postInit()
  {
    finishCreation();
  }

  protected void afterAttach()
  {
    finishCreation();
  }

  /** The widget factories' checks that the creation is finished (isCreated). */
  protected boolean isSetUp()
  {
    return isCreated();
  }

  protected boolean isInitComplete()
  {
    return isCreated();
  }

  protected boolean isConstructed()
  {
    return isCreated();
  }

  protected void completeConstruction()
  {
    finishCreation();
  }

  protected void postCreate()
  {
    finishCreation();
  }

  /** Checks the invariants (the widgets' name of checkInvariants). */
  protected void validateState() throws InvariantFailedException
  {
    checkInvariants();
  }

  /** The factories' invariant check of a new object: created and not disposed (isValid). */
  protected boolean getInvariantState()
  {
    return isValid();
  }

  /** Checks the group's invariants; a group has none of its own, subclasses assert theirs after calling this. */
  public void checkInvariants() throws InvariantFailedException
  {
  }

  /** The factories' check of a new object: its creation is finished and it is not disposed. */
  protected boolean isConsistent()
  {
    return isValid();
  }

  public boolean isCreated()
  {
    return created;
  }

  /** True once the group's creation is finished, until it is disposed. */
  public boolean isValid()
  {
    return created && !disposed;
  }

  /**
   * The root of the subclasses' set-up chain (each calls super.initBase() first): a group has no
   * state of its own to set up here.
   */
  protected void initBase()
  {
  }

  /** Sets up a new group that is not read from a document. */
  protected void initialize()
  {
    initDefaults();
  }

  /** Hook that gives a new group its default values; the base has none. */
  protected void initDefaults()
  {
  }

  /** Reads this group's own state; the base has none to read. */
  public void read(final ObjectReader in) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException
  {
    assert in != null;
  }

  /** Reads this group's own state from a document; the base has none to read. */
  public void readFrom(final DocumentReader reader) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException
  {
    assert reader != null;
  }

  /**
   * Writes this group's own state into the document object the writer writes it as; the base has
   * none to write. A subclass writes its values and the groups it holds, after those of its
   * superclass, under the names its readFrom reads them by.
   */
  public void write(final com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException
  {
    assert writer != null;
  }

  /** Hook run once the writer has written this group. */
  public void afterWrite(final com.drarovan.ramona.serial.DocumentWriter writer)
  {
  }

  /** Hook run when this group is removed from its parent. */
  public void onRemove()
  {
  }

  /** Hook run before this group is destroyed. */
  public void onDestroy()
  {
  }

  public void destroy()
  {
    onDestroy();
    dispose();
  }

  /**
   * Releases this group and what it holds; a group may be disposed only once.
   */
  public void dispose()
  {
    assert !disposed;
    assert !notifying;
    disposed = true;
    attachables = null;
    members = null;
    lookup = null;
  }

  public boolean isDisposed()
  {
    return disposed;
  }

  /** The generated accessors' name for isDisposed. */
  public boolean isDestroyed()
  {
    return isDisposed();
  }

  /** The nearest ancestor of the type, or null; the same as findAncestor. */
  public <T> T findInstance(final Class<T> type)
  {
    return findAncestor(type);
  }

  /** Two more of the generated accessors' names for recordChange (DeviceParameterBase). */
  protected void beforePropertyChange(final Object key, final Group owner, final Object value, final boolean fromEngine)
  {
    recordChange(key, owner, value);
  }

  protected void beforeFlagChange(final Object key, final Group owner, final boolean value)
  {
    recordChange(key, owner, value);
  }

  /** This object as a group; subclasses narrow the type. */
  public Group cloneGroup()
  {
    return this;
  }

  /** This object as a data context; subclasses narrow the type. */
  public DataContext cloneContext()
  {
    return this;
  }

  /** The device factories' name for finishCreation. */
  protected void finishConstruction()
  {
    finishCreation();
  }

  /** The chains' name for initBase: the root of a chain's set-up. */
  protected void initChain()
  {
    initBase();
  }

  /**
   * The form of recordChange that says whether the value is an event fired under key rather than
   * a field taking it; the recording keeps both the same way.
   */
  protected void recordChange(final Object key, final Group owner, final Object value, final boolean event)
  {
    recordChange(key, owner, value);
  }

  /** The change-begin notice of the generated boolean accessors: one more name of recordChange. */
  protected void notifyChangeBegin(final Object key, final Group owner, final Object value)
  {
    recordChange(key, owner, value);
  }

  private MessageWriter writer;

  /** The message the group's own relationships are written to, made on first use. */
  public MessageWriter getWriter()
  {
    if (writer == null) {
      writer = new MessageWriter();
    }
    return writer;
  }
}
