/*
 * Maintains a container device node in a document tree. It holds six child lists (general, audio,
 * note, clip, modulator and drum), a main device, a replaceable primary device, a primary port,
 * input and output ports, and three boolean flags. Each change to a list, a flag or the primary
 * device is announced to the tree through a notify call and to a listener set that is created
 * lazily. Flag setters and many editing operations are wrapped in a begin/end pair on the
 * ChangeRecorder attached to this node, if there is one, while a subclass supplies the actual edit
 * through an abstract do method. Ports and the primary device come from abstract factories, and a
 * long run of interface accessors at the end forwards to ids(), asTreeGroup(), getDeviceNode() and
 * the typed child getters.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.DeviceRef;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.ChildRef;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.OperationRef;
import com.drarovan.ramona.core.ParameterTracker;
import com.drarovan.ramona.core.PropertyRef;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.TreeNode;
import com.drarovan.ramona.serial.DocumentReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractContainerDevice extends TypedNode implements ContainerDeviceAccess
{
    /**
     * Listeners for insertions into and removals from the general children list, registered under
     * getClipRoot(). The field stays null until addChildListener first runs, and every fire site
     * checks for null and for emptiness before it builds a ChildRef.
     */
    protected ListenerSet childListeners;

    /**
     * General child list. It is created on the first insert and set back to null by
     * removeChildren, so a null list and an empty list both count as zero children. Members are
     * not given a parent on insert or cleared on remove, unlike the audio, clip and drum lists.
     */
    protected List children;

    /**
     * Despite the name, this set carries the insert and remove events of audioChildren.
     * addChildInsertListener registers listeners in it under audioChildRef().
     */
    protected ListenerSet childInsertListeners;

    /**
     * Owned list: insertion sets each child's parent to this node under the audioChildren id, and
     * single removal or clearing resets that parent to null.
     */
    protected List audioChildren;

    /**
     * Carries the insert and remove events of noteChildren, registered under getOwner() by
     * addAudioChildListener.
     */
    protected ListenerSet audioChildListeners;

    /**
     * Note children are stored without being given a parent, in the same way as the general
     * children list.
     */
    protected List noteChildren;

    /**
     * Carries the insert and remove events of clipChildren, registered under clipChildRef() by
     * addNoteChildListener.
     */
    protected ListenerSet noteChildListeners;

    /**
     * Owned in the same way as audioChildren: insertion gives each Track2 this node as its parent,
     * and removal detaches it.
     */
    protected List clipChildren;

    /**
     * Assigned only through setMainDevice, which attaches it under the mainDevice id. No listener
     * in this class is told when it changes.
     */
    protected Track2 mainDevice;

    /**
     * Carries the insert and remove events of modulatorChildren, registered under
     * modulatorChildRef() by addModulatorChildListener.
     */
    protected ListenerSet mainChildListeners;

    protected List modulatorChildren;

    /**
     * setPrimaryDevice fires this set with the new and old primary device when the primary device
     * is replaced. Nothing in this class fires it for any other change.
     */
    protected ChangeSupport nameChangeListeners;

    /**
     * Filled by initializeDevice or readChildren and swapped by setPrimaryDevice. The outgoing
     * device keeps its parent until listeners have been told of the swap.
     */
    protected PrimaryDeviceNode primaryDevice;

    protected PrimaryPort primaryPort;

    /**
     * Carries the insert and remove events of drumChildren, registered under getRoot() by
     * addDrumChildListener.
     */
    protected ListenerSet modulatorChildListeners;

    /**
     * Owned in the same way as audioChildren: drum children get this node as their parent on
     * insert and lose it on removal.
     */
    protected List drumChildren;

    /**
     * The input and output ports are rebuilt by onGroupChanged and onLoaded, and both of those
     * methods expect the ports to be null on entry.
     */
    protected InputPort inputPort;

    protected OutputPort outputPort;

    protected ChangeSupport enabledChangeListeners;

    /**
     * Starts false. It is changed only through applyEnabledValue, which ignores a write of the
     * current value.
     */
    protected boolean enabled = false;

    protected ChangeSupport bypassChangeListeners;

    /**
     * Starts false. It is changed only through applyBypassed, and getSelection names it for the
     * recorder and for listeners.
     */
    protected boolean bypassed = false;

    protected ChangeSupport activeChangeListeners;

    /**
     * Starts false. It is changed only through applyActive, and getSnapshot names it for the
     * recorder and for listeners.
     */
    protected boolean active = false;

    /**
     * Despite the name, notifyChanged sends its ChangedEvent through this set. addHook creates the
     * set, and removeHook expects it to exist already.
     */
    protected EventSupport childCountListeners;

    /**
     * notifyDeleted sends its DeletedEvent through this set. addListener creates the set, and
     * removeListener2 expects it to exist already.
     */
    protected EventSupport deleteListeners;

    /**
     * Built during field initialization, before any constructor body runs, from this node and the
     * parameterTracker id of the shared Ids instance.
     */
    private final ParameterTracker parameterTracker = new ParameterTracker(this, this.ids().parameterTracker());

    protected AbstractContainerDevice()
    {
    }

    protected final void setMainDevice( Track2 device)
    {
        // The device must be non-null. It is stored first and then attached under the mainDevice
        // id. A previous main device, if there was one, is neither detached nor reported.
        assert FloatCore.isCodeGenEnabled( device != null);
        this.mainDevice = device;
        this.mainDevice.setParent( this.ids().mainDevice(), this);
    }

    @Override
    protected void initializeDevice()
    {
        // The superclass step runs first. The four parts are then created in the order primary
        // device, primary port, input port, output port, so a later factory can read a field an
        // earlier one has filled. Only after all four exist is each one attached under its own id.
        super.initializeDevice();
        this.primaryDevice = createPrimaryDevice();
        this.primaryPort = createPrimaryPort();
        this.inputPort = createInputPort();
        this.outputPort = createOutputPort();
        this.primaryDevice.setParent(  this.ids().primaryDevice(), this);
        this.primaryPort.setParent(  this.ids().primaryPort(), this);
        this.inputPort.setParent(  this.ids().inputPort(), this);
        this.outputPort.setParent(  this.ids().outputPort(), this);
    }

    protected abstract PrimaryDeviceNode createPrimaryDevice();

    protected abstract PrimaryPort createPrimaryPort();

    protected abstract InputPort createInputPort();

    protected abstract OutputPort createOutputPort();

    @Override
    public void onGroupChanged( Group grp)
    {
        // After the superclass has handled the group change, new input and output ports are built
        // and attached. The assertions require both ports to be unset on entry. The primary device
        // and primary port are left untouched here.
        super.onGroupChanged( grp);
        assert FloatCore.isCodeGenEnabled( this.inputPort == null);
        this.inputPort = createInputPort();
        this.inputPort.setParent(  this.ids().inputPort(), this);
        assert FloatCore.isCodeGenEnabled( this.outputPort == null);
        this.outputPort = createOutputPort();
        this.outputPort.setParent(  this.ids().outputPort(), this);
    }

    @Override
    public void onLoaded( DocumentReader reader2)
    {
        // Performs the same port rebuild as onGroupChanged, after the superclass has processed the
        // loaded document. The primary device and primary port are not rebuilt here, because
        // readChildren handles them.
        super.onLoaded( reader2);
        assert FloatCore.isCodeGenEnabled( this.inputPort == null);
        this.inputPort = createInputPort();
        this.inputPort.setParent(  this.ids().inputPort(), this);
        assert FloatCore.isCodeGenEnabled( this.outputPort == null);
        this.outputPort = createOutputPort();
        this.outputPort.setParent(  this.ids().outputPort(), this);
    }

    @Override
    public void readChildren( DocumentReader in) throws InvalidDocumentException
    {
        // After the superclass has read the stored children, a default from the factory fills the
        // primary device or primary port only if that slot is still null, and the default is then
        // attached. Parts that the read already assigned are kept as they are.
        super.readChildren( in);
        if ( this.primaryDevice == null)
        {
            this.primaryDevice = createPrimaryDevice();
            this.primaryDevice.setParent(  this.ids().primaryDevice(), this);
        }
        if ( this.primaryPort == null)
        {
            this.primaryPort = createPrimaryPort();
            this.primaryPort.setParent(  this.ids().primaryPort(), this);
        }
    }

    public TypedTreeGroup asTreeGroup()
    {
        // Casts this through Object to TreeNode and wraps it with the shared Ids instance. Every
        // accessor near the end that returns a group, track, device, tree or clone view goes
        // through this method.
        return (TypedTreeGroup) Ids.instance.wrap( (TreeNode) (Object) this );
    }

    public Ids ids()
    {
        // Always returns the one shared instance, so every ChildRef, PropertyRef, Reference and
        // OperationRef built in this class takes its member ids from the same object.
        return Ids.instance;
    }

    @Override
    public List getItems()
    {
        // Returns a read-only view rather than a copy, so later inserts show through it. If the
        // list was never created, or was dropped by removeChildren, the shared empty list is
        // returned instead.
        assert FloatCore.isCodeGenEnabled( isEditable());
        return this.children == null ? (List) Collections.EMPTY_LIST : Collections.unmodifiableList( this.children);
    }

    @Override
    public ChildRef getClipRoot()
    {
        // Builds a new ChildRef to the children member on every call. The child listener set is
        // keyed by this ref in addChildListener and removeChildListener.
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new ChildRef( this, this.ids().children());
    }

    @Override
    public int getIndex()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Despite the name, returns the number of general children, or 0 while the list is null.
        // addChild uses this value as the append position.
        return this.children == null ? 0 : this.children.size();
    }

    public TypedNode getChild( int myIndex)
    {
        // Valid indexes run from 0 to getIndex()-1, and the cast assumes every element of the list
        // is a TypedNode.
        assert FloatCore.isCodeGenEnabled( myIndex >= 0);
        assert FloatCore.isCodeGenEnabled( myIndex < getIndex());
        assert FloatCore.isCodeGenEnabled( isEditable());
        return (TypedNode) this.children.get( myIndex);
    }

    @Override
    public int indexOf( TrackBase track)
    {
        assert FloatCore.isCodeGenEnabled( track != null);
        assert FloatCore.isCodeGenEnabled( track instanceof TypedNode);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns -1 both when the list does not exist and when the track is not in it. The lookup
        // uses the equals-based indexOf of the list.
        return this.children == null ? -1 : this.children.indexOf( track);
    }

    /**
     * Overridable step that forwards to insertChildAt. addChild also goes through it, so an
     * override here sees both kinds of call.
     */
    public void addChildAt( TypedNode track, int index)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        insertChildAt( track, index);
    }

    public final void addChild( TypedNode track)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Appends the track. With 3 children, getIndex() returns 3, and the new child is placed at
        // position 3.
        addChildAt( track, getIndex());
    }

    public void removeChild( TypedNode child)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Finds the position with indexOf and passes it on. The list must exist and must contain
        // the child, because a position of -1 fails the range rule in removeChildAt.
        removeChildAt( child, this.children.indexOf( child));
    }

    public void insertChildAt( final TypedNode child, int index)
    {
        // A null child is rejected with IllegalArgumentException even when assertions are off. The
        // other rules (no duplicate, an index from 0 to the count inclusive, an editable node) are
        // checked only by assertions.
        if ( child == null)
        {
            throw new IllegalArgumentException();
        }
        assert FloatCore.isCodeGenEnabled( this.children == null || !this.children.contains( child));
        assert FloatCore.isCodeGenEnabled( index >= 0 && index <= getIndex());
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.children == null)
        {
            this.children = new ArrayList();
        }
        // The tree is told before the list changes, and the listeners are told after. A listener
        // therefore finds the new child already at the given index.
        notifyChildInserting( this.ids().children(), this, child, index);
        this.children.add( index, child);
        // Listeners receive a single inserted item at index. This list does not set the child's
        // parent.
        if ( this.childListeners != null && !this.childListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().children());
            this.childListeners.fireInserted( ref, index, 1);
        }
    }

    protected void removeChildAt( final TypedNode child, int index)
    {
        // The asserted rules are that the list exists, that it contains the child, and that the
        // child sits exactly at index.
        assert FloatCore.isCodeGenEnabled( child != null);
        assert FloatCore.isCodeGenEnabled( this.children != null);
        assert FloatCore.isCodeGenEnabled( this.children.contains( child));
        assert FloatCore.isCodeGenEnabled( index >= 0 && index < this.children.size());
        assert FloatCore.isCodeGenEnabled( ( (TypedNode) this.children.get( index)).equals( child));
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The tree notification and the listeners both run while the child is still in the list,
        // and it is removed only after that. This list always passes false as the detach argument.
        notifyChildRemoving( this.ids().children(), this, child, index, false);
        if ( this.childListeners != null && !this.childListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().children());
            this.childListeners.fireRemoved( ref, index, 1);
        }
        this.children.remove( index);
    }

    protected void removeChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Does nothing when there is nothing to clear. Otherwise the tree is told of the clear,
        // listeners get one removal that covers every entry, and the list is set to null rather
        // than emptied.
        if ( this.children != null && !this.children.isEmpty())
        {
            notifyChildrenCleared( this.ids().children(), this);
            if ( this.childListeners != null && !this.childListeners.isEmpty())
            {
                ChildRef ref = new ChildRef( this, this.ids().children());
                // The size is read while the list is still in place. With 4 children, listeners
                // see one removal of 4 items starting at 0.
                this.childListeners.fireRemoved( ref, 0, this.children.size());
            }
            this.children = null;
        }
    }

    public void addChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // A listener can be added only while the node is not frozen, but removeChildListener does
        // not check this.
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.childListeners == null)
        {
            this.childListeners = new ListenerSet();
        }
        this.childListeners.add( getClipRoot(), l);
    }

    public void removeChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.childListeners != null)
        {
            // Does nothing if no listener was ever added. The key is rebuilt with getClipRoot(),
            // so it must match the key used when the listener was added.
            this.childListeners.remove( getClipRoot(), l);
        }
    }

    public List getAudioChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns a read-only view of the audio children, or the shared empty list while the list
        // is null.
        return this.audioChildren == null ? (List) Collections.EMPTY_LIST : Collections
            .unmodifiableList( this.audioChildren);
    }

    public ChildRef audioChildRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds a new ref to the audioChildren member. It is the key used with
        // childInsertListeners.
        return new ChildRef( this, this.ids().audioChildren());
    }

    public int getAudioChildCount()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Number of audio children, or 0 while the list is null. addAudioChild uses it as the
        // append position.
        return this.audioChildren == null ? 0 : this.audioChildren.size();
    }

    public TypedNode getAudioChild( int myIndex)
    {
        // Valid indexes run from 0 to getAudioChildCount()-1.
        assert FloatCore.isCodeGenEnabled( myIndex >= 0);
        assert FloatCore.isCodeGenEnabled( myIndex < getAudioChildCount());
        assert FloatCore.isCodeGenEnabled( isEditable());
        return (TypedNode) this.audioChildren.get( myIndex);
    }

    public int indexOfAudioChild( TrackBase track)
    {
        assert FloatCore.isCodeGenEnabled( track != null);
        assert FloatCore.isCodeGenEnabled( track instanceof TypedNode);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns -1 when the list is missing or when the track is not in it.
        return this.audioChildren == null ? -1 : this.audioChildren.indexOf( track);
    }

    public void addAudioChildAt( TypedNode track, int index)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Overridable step that forwards to insertAudioChildAt. addAudioChild also routes through
        // it.
        insertAudioChildAt( track, index);
    }

    public final void addAudioChild( TypedNode track)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Appends the track. With 2 audio children, the new one is inserted at position 2.
        addAudioChildAt( track, getAudioChildCount());
    }

    public void removeAudioChild( TypedNode child, boolean detach)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The child must be in the list. The detach flag reaches notifyChildRemoving only, and the
        // child's parent is cleared whatever the flag says.
        removeAudioChildAt( child, this.audioChildren.indexOf( child), detach);
    }

    public void insertAudioChildAt( final TypedNode child, int index)
    {
        // Besides the rules that insertChildAt checks, the child must have no parent yet, because
        // this list takes ownership of it.
        if ( child == null)
        {
            throw new IllegalArgumentException();
        }
        assert FloatCore.isCodeGenEnabled( this.audioChildren == null || !this.audioChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( child.getParent() == null);
        assert FloatCore.isCodeGenEnabled( index >= 0 && index <= getAudioChildCount());
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.audioChildren == null)
        {
            this.audioChildren = new ArrayList();
        }
        // The tree is told before the add. The child is then attached under the audioChildren id
        // and onChildAdded runs, and only after that are listeners told, so they see a fully
        // attached child.
        notifyChildInserting( this.ids().audioChildren(), this, child, index);
        this.audioChildren.add( index, child);
        child.setParent( this.ids().audioChildren(), this);
        onChildAdded( child);
        if ( this.childInsertListeners != null && !this.childInsertListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().audioChildren());
            this.childInsertListeners.fireInserted( ref, index, 1);
        }
    }

    protected void removeAudioChildAt( final TypedNode child, int index, boolean detach)
    {
        assert FloatCore.isCodeGenEnabled( child != null);
        assert FloatCore.isCodeGenEnabled( this.audioChildren != null);
        assert FloatCore.isCodeGenEnabled( this.audioChildren.contains( child));
        // The child must currently have this node as its parent.
        assert FloatCore.isCodeGenEnabled( child.getParent() == this);
        assert FloatCore.isCodeGenEnabled( index >= 0 && index < this.audioChildren.size());
        assert FloatCore.isCodeGenEnabled( ( (TypedNode) this.audioChildren.get( index)).equals( child));
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The tree notification and the listeners run while the child is still listed and still
        // attached. Removing the entry and clearing the parent are the last two steps.
        notifyChildRemoving( this.ids().audioChildren(), this, child, index, detach);
        if ( this.childInsertListeners != null && !this.childInsertListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().audioChildren());
            this.childInsertListeners.fireRemoved( ref, index, 1);
        }
        this.audioChildren.remove( index);
        child.setParent( (MemberId) null, (Group) null);
    }

    protected void removeAudioChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Does nothing on an empty or missing list. Otherwise the tree is told, listeners get one
        // removal of the whole range, each child is detached, and the list is set to null.
        if ( this.audioChildren != null && !this.audioChildren.isEmpty())
        {
            notifyChildrenCleared( this.ids().audioChildren(), this);
            if ( this.childInsertListeners != null && !this.childInsertListeners.isEmpty())
            {
                ChildRef ref = new ChildRef( this, this.ids().audioChildren());
                this.childInsertListeners.fireRemoved( ref, 0, this.audioChildren.size());
            }
            // The children are detached after listeners have been told and before the list is
            // dropped. The size is read once, because the loop does not change the list.
            for ( int i = 0, sz = this.audioChildren.size(); i < sz; i++ )
            {
                ( (TypedNode) this.audioChildren.get( i)).setParent( (MemberId) null, (Group) null);
            }
            this.audioChildren = null;
        }
    }

    public void addChildInsertListener( BooleanValue2 l)
    {
        // Registers a listener for audio child changes under audioChildRef(), and only while the
        // node is not frozen.
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.childInsertListeners == null)
        {
            this.childInsertListeners = new ListenerSet();
        }
        this.childInsertListeners.add( audioChildRef(), l);
    }

    public void removeChildInsertListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.childInsertListeners != null)
        {
            // Does nothing if the set was never created.
            this.childInsertListeners.remove( audioChildRef(), l);
        }
    }

    @Override
    public List getSubItems()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns a read-only view of the note children, or the shared empty list while the list
        // is null.
        return this.noteChildren == null ? (List) Collections.EMPTY_LIST : Collections
            .unmodifiableList( this.noteChildren);
    }

    @Override
    public ChildRef getOwner()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds a new ref to the noteChildren member. It is the key used with
        // audioChildListeners.
        return new ChildRef( this, this.ids().noteChildren());
    }

    @Override
    public int getCount2()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Number of note children, or 0 while the list is null. addNoteChild uses it as the append
        // position.
        return this.noteChildren == null ? 0 : this.noteChildren.size();
    }

    public Track2 getNoteChild( int myIndex)
    {
        assert FloatCore.isCodeGenEnabled( myIndex >= 0);
        assert FloatCore.isCodeGenEnabled( myIndex < getCount2());
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Valid indexes run from 0 to getCount2()-1, and the cast assumes every element is a
        // Track2.
        return (Track2) this.noteChildren.get( myIndex);
    }

    @Override
    public int indexOfEntry( MidiNoteTarget track)
    {
        assert FloatCore.isCodeGenEnabled( track != null);
        assert FloatCore.isCodeGenEnabled( track instanceof Track2);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The track must be a Track2. The method returns -1 when the list is missing or when the
        // track is absent.
        return this.noteChildren == null ? -1 : this.noteChildren.indexOf( track);
    }

    public void addNoteChildAt( Track2 track, int index)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Overridable step that forwards to insertNoteChildAt.
        insertNoteChildAt( track, index);
    }

    public final void addNoteChild( Track2 track)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Appends the track. With 5 note children, the new one goes to position 5.
        addNoteChildAt( track, getCount2());
    }

    public void removeNoteChild( Track2 child)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The child must be in the list, because a position of -1 fails the range rule in
        // removeNoteChildAt.
        removeNoteChildAt( child, this.noteChildren.indexOf( child));
    }

    public void insertNoteChildAt( final Track2 child, int index)
    {
        // A null child always throws IllegalArgumentException. Unlike the audio and clip lists,
        // this list does not check the child's parent or set it.
        if ( child == null)
        {
            throw new IllegalArgumentException();
        }
        assert FloatCore.isCodeGenEnabled( this.noteChildren == null || !this.noteChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( index >= 0 && index <= getCount2());
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.noteChildren == null)
        {
            this.noteChildren = new ArrayList();
        }
        // The tree is told before the add, and audioChildListeners are told after it.
        notifyChildInserting( this.ids().noteChildren(), this, child, index);
        this.noteChildren.add( index, child);
        if ( this.audioChildListeners != null && !this.audioChildListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().noteChildren());
            this.audioChildListeners.fireInserted( ref, index, 1);
        }
    }

    protected void removeNoteChildAt( final Track2 child, int index)
    {
        assert FloatCore.isCodeGenEnabled( child != null);
        assert FloatCore.isCodeGenEnabled( this.noteChildren != null);
        assert FloatCore.isCodeGenEnabled( this.noteChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( index >= 0 && index < this.noteChildren.size());
        assert FloatCore.isCodeGenEnabled( ( (Track2) this.noteChildren.get( index)).equals( child));
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The tree and the listeners are told while the child is still listed. The detach argument
        // is always false for this list.
        notifyChildRemoving( this.ids().noteChildren(), this, child, index, false);
        if ( this.audioChildListeners != null && !this.audioChildListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().noteChildren());
            this.audioChildListeners.fireRemoved( ref, index, 1);
        }
        this.noteChildren.remove( index);
    }

    protected void removeNoteChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Clears by notifying the tree, reporting one removal of every entry, and then setting the
        // list to null. The members' parents are not changed.
        if ( this.noteChildren != null && !this.noteChildren.isEmpty())
        {
            notifyChildrenCleared( this.ids().noteChildren(), this);
            if ( this.audioChildListeners != null && !this.audioChildListeners.isEmpty())
            {
                ChildRef ref = new ChildRef( this, this.ids().noteChildren());
                this.audioChildListeners.fireRemoved( ref, 0, this.noteChildren.size());
            }
            this.noteChildren = null;
        }
    }

    public void addAudioChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Registers a listener for note child changes under getOwner(), and only while the node is
        // not frozen.
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.audioChildListeners == null)
        {
            this.audioChildListeners = new ListenerSet();
        }
        this.audioChildListeners.add( getOwner(), l);
    }

    public void removeAudioChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.audioChildListeners != null)
        {
            // Does nothing if no listener was ever added.
            this.audioChildListeners.remove( getOwner(), l);
        }
    }

    public List getClipChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns a read-only view of the clip children, or the shared empty list while the list
        // is null.
        return this.clipChildren == null ? (List) Collections.EMPTY_LIST : Collections
            .unmodifiableList( this.clipChildren);
    }

    public ChildRef clipChildRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds a new ref to the clipChildren member. It is the key used with noteChildListeners.
        return new ChildRef( this, this.ids().clipChildren());
    }

    public int getClipChildCount()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Number of clip children, or 0 while the list is null. addClipChild uses it as the append
        // position.
        return this.clipChildren == null ? 0 : this.clipChildren.size();
    }

    public Track2 getClipChild( int myIndex)
    {
        assert FloatCore.isCodeGenEnabled( myIndex >= 0);
        assert FloatCore.isCodeGenEnabled( myIndex < getClipChildCount());
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Valid indexes run from 0 to getClipChildCount()-1.
        return (Track2) this.clipChildren.get( myIndex);
    }

    public int indexOfClipChild( MidiNoteTarget track)
    {
        assert FloatCore.isCodeGenEnabled( track != null);
        assert FloatCore.isCodeGenEnabled( track instanceof Track2);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The track must be a Track2. The method returns -1 when the list is missing or when the
        // track is absent.
        return this.clipChildren == null ? -1 : this.clipChildren.indexOf( track);
    }

    public void addClipChildAt( Track2 track, int index)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Overridable step that forwards to insertClipChildAt.
        insertClipChildAt( track, index);
    }

    public final void addClipChild( Track2 track)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Appends the track. With 1 clip child, the new one goes to position 1.
        addClipChildAt( track, getClipChildCount());
    }

    public void removeClipChild( Track2 child, boolean detach)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The child must be in the list. The detach flag goes to the tree notification only.
        removeClipChildAt( child, this.clipChildren.indexOf( child), detach);
    }

    public void insertClipChildAt( final Track2 child, int index)
    {
        // A null child always throws IllegalArgumentException. The child must also have no parent
        // yet, because this list takes ownership of it.
        if ( child == null)
        {
            throw new IllegalArgumentException();
        }
        assert FloatCore.isCodeGenEnabled( this.clipChildren == null || !this.clipChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( child.getParent() == null);
        assert FloatCore.isCodeGenEnabled( index >= 0 && index <= getClipChildCount());
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.clipChildren == null)
        {
            this.clipChildren = new ArrayList();
        }
        // The tree is told, the entry is added, the child is attached and onChildAdded runs, and
        // only then are noteChildListeners told.
        notifyChildInserting( this.ids().clipChildren(), this, child, index);
        this.clipChildren.add( index, child);
        child.setParent(  this.ids().clipChildren(), this);
        onChildAdded( child);
        if ( this.noteChildListeners != null && !this.noteChildListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().clipChildren());
            this.noteChildListeners.fireInserted( ref, index, 1);
        }
    }

    protected void removeClipChildAt( final Track2 child, int index, boolean detach)
    {
        assert FloatCore.isCodeGenEnabled( child != null);
        assert FloatCore.isCodeGenEnabled( this.clipChildren != null);
        assert FloatCore.isCodeGenEnabled( this.clipChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( child.getParent() == this);
        assert FloatCore.isCodeGenEnabled( index >= 0 && index < this.clipChildren.size());
        assert FloatCore.isCodeGenEnabled( ( (Track2) this.clipChildren.get( index)).equals( child));
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The tree and the listeners are told first. The entry is then removed and the child's
        // parent cleared, in that order.
        notifyChildRemoving( this.ids().clipChildren(), this, child, index, detach);
        if ( this.noteChildListeners != null && !this.noteChildListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().clipChildren());
            this.noteChildListeners.fireRemoved( ref, index, 1);
        }
        this.clipChildren.remove( index);
        child.setParent( (MemberId) null, (Group) null);
    }

    protected void removeClipChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Does nothing on an empty or missing list. Otherwise the tree is told, listeners get one
        // removal of the whole range, each clip child is detached, and the list is set to null.
        if ( this.clipChildren != null && !this.clipChildren.isEmpty())
        {
            notifyChildrenCleared( this.ids().clipChildren(), this);
            if ( this.noteChildListeners != null && !this.noteChildListeners.isEmpty())
            {
                ChildRef ref = new ChildRef( this, this.ids().clipChildren());
                this.noteChildListeners.fireRemoved( ref, 0, this.clipChildren.size());
            }
            for ( int i = 0, sz = this.clipChildren.size(); i < sz; i++ )
            {
                ( (Track2) this.clipChildren.get( i)).setParent( (MemberId) null, (Group) null);
            }
            this.clipChildren = null;
        }
    }

    public void addNoteChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Registers a listener for clip child changes under clipChildRef(), and only while the
        // node is not frozen.
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.noteChildListeners == null)
        {
            this.noteChildListeners = new ListenerSet();
        }
        this.noteChildListeners.add( clipChildRef(), l);
    }

    public void removeNoteChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.noteChildListeners != null)
        {
            // Does nothing if the set was never created.
            this.noteChildListeners.remove( clipChildRef(), l);
        }
    }

    public Track2 getMainDevice()
    {
        // Unlike most getters here, this one has no editability assertion. It returns null until
        // setMainDevice has run.
        return this.mainDevice;
    }

    @Override
    public Reference getPosition2()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns a single-slot Reference rather than a ChildRef, which matches the single
        // mainDevice field.
        return new Reference( this, this.ids().mainDevice());
    }

    @Override
    public List getAll()
    {
        // Returns a read-only view of the modulator children, or the shared empty list while the
        // list is null.
        assert FloatCore.isCodeGenEnabled( isEditable());
        return this.modulatorChildren == null ? (List) Collections.EMPTY_LIST : Collections
            .unmodifiableList( this.modulatorChildren);
    }

    @Override
    public ChildRef modulatorChildRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds a new ref to the modulatorChildren member. It is the key used with
        // mainChildListeners.
        return new ChildRef( this, this.ids().modulatorChildren());
    }

    @Override
    public int getLength()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Number of modulator children, or 0 while the list is null. addModulatorChild uses it as
        // the append position.
        return this.modulatorChildren == null ? 0 : this.modulatorChildren.size();
    }

    public TypedNode getModulatorChild( int myIndex)
    {
        assert FloatCore.isCodeGenEnabled( myIndex >= 0);
        assert FloatCore.isCodeGenEnabled( myIndex < getLength());
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Valid indexes run from 0 to getLength()-1.
        return (TypedNode) this.modulatorChildren.get( myIndex);
    }

    @Override
    public int indexOfChild( TrackBase track)
    {
        assert FloatCore.isCodeGenEnabled( track != null);
        assert FloatCore.isCodeGenEnabled( track instanceof TypedNode);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns -1 when the list is missing or when the track is absent.
        return this.modulatorChildren == null ? -1 : this.modulatorChildren.indexOf( track);
    }

    public void addModulatorChildAt( TypedNode track, int index)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Overridable step that forwards to insertModulatorChildAt.
        insertModulatorChildAt( track, index);
    }

    public final void addModulatorChild( TypedNode track)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Appends the track. With 0 modulators, the first one goes to position 0, and the list is
        // created by the insert.
        addModulatorChildAt( track, getLength());
    }

    public void removeModulatorChild( TypedNode child)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The child must be in the list, because a position of -1 fails the range rule in
        // removeModulatorChildAt.
        removeModulatorChildAt( child, this.modulatorChildren.indexOf( child));
    }

    public void insertModulatorChildAt( final TypedNode child, int index)
    {
        // A null child always throws IllegalArgumentException. Modulator children are stored
        // without being given a parent.
        if ( child == null)
        {
            throw new IllegalArgumentException();
        }
        assert FloatCore.isCodeGenEnabled( this.modulatorChildren == null
            || !this.modulatorChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( index >= 0 && index <= getLength());
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.modulatorChildren == null)
        {
            this.modulatorChildren = new ArrayList();
        }
        // The tree is told before the add, and mainChildListeners are told after it.
        notifyChildInserting( this.ids().modulatorChildren(), this, child, index);
        this.modulatorChildren.add( index, child);
        if ( this.mainChildListeners != null && !this.mainChildListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().modulatorChildren());
            this.mainChildListeners.fireInserted( ref, index, 1);
        }
    }

    protected void removeModulatorChildAt( final TypedNode child, int index)
    {
        assert FloatCore.isCodeGenEnabled( child != null);
        assert FloatCore.isCodeGenEnabled( this.modulatorChildren != null);
        assert FloatCore.isCodeGenEnabled( this.modulatorChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( index >= 0 && index < this.modulatorChildren.size());
        assert FloatCore.isCodeGenEnabled( ( (TypedNode) this.modulatorChildren.get( index))
            .equals( child));
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The tree and the listeners are told while the child is still listed. The detach argument
        // is always false here.
        notifyChildRemoving( this.ids().modulatorChildren(), this, child, index, false);
        if ( this.mainChildListeners != null && !this.mainChildListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().modulatorChildren());
            this.mainChildListeners.fireRemoved( ref, index, 1);
        }
        this.modulatorChildren.remove( index);
    }

    protected void removeModulatorChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Clears by notifying the tree, reporting one removal of the whole range, and setting the
        // list to null. The members' parents are not changed.
        if ( this.modulatorChildren != null && !this.modulatorChildren.isEmpty())
        {
            notifyChildrenCleared( this.ids().modulatorChildren(), this);
            if ( this.mainChildListeners != null && !this.mainChildListeners.isEmpty())
            {
                ChildRef ref = new ChildRef( this, this.ids().modulatorChildren());
                this.mainChildListeners.fireRemoved( ref, 0, this.modulatorChildren.size());
            }
            this.modulatorChildren = null;
        }
    }

    public void addModulatorChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Registers a listener for modulator child changes under modulatorChildRef(), and only
        // while the node is not frozen.
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.mainChildListeners == null)
        {
            this.mainChildListeners = new ListenerSet();
        }
        this.mainChildListeners.add( modulatorChildRef(), l);
    }

    public void removeModulatorChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.mainChildListeners != null)
        {
            // Does nothing if the set was never created.
            this.mainChildListeners.remove( modulatorChildRef(), l);
        }
    }

    public TypedNode getDrumChild( int myIndex)
    {
        assert FloatCore.isCodeGenEnabled( myIndex >= 0);
        assert FloatCore.isCodeGenEnabled( myIndex < getDrumChildCount());
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Valid indexes run from 0 to getDrumChildCount()-1.
        return (TypedNode) this.drumChildren.get( myIndex);
    }

    public int indexOfDrumChild( TrackBase track)
    {
        assert FloatCore.isCodeGenEnabled( track != null);
        assert FloatCore.isCodeGenEnabled( track instanceof TypedNode);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns -1 when the list is missing or when the track is absent.
        return this.drumChildren == null ? -1 : this.drumChildren.indexOf( track);
    }

    public void addDrumChildAt( TypedNode track, int index)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Overridable step that forwards to insertDrumChildAt.
        insertDrumChildAt( track, index);
    }

    public final void addDrumChild( TypedNode track)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Appends the track. With 3 drum children, the new one goes to position 3.
        addDrumChildAt( track, getDrumChildCount());
    }

    public void removeDrumChild( TypedNode child, boolean detach)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The child must be in the list. The detach flag goes to the tree notification only.
        removeDrumChildAt( child, this.drumChildren.indexOf( child), detach);
    }

    public void insertDrumChildAt( final TypedNode child, int index)
    {
        // A null child always throws IllegalArgumentException. The child must also have no parent
        // yet, because this list takes ownership of it.
        if ( child == null)
        {
            throw new IllegalArgumentException();
        }
        assert FloatCore.isCodeGenEnabled( this.drumChildren == null || !this.drumChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( child.getParent() == null);
        assert FloatCore.isCodeGenEnabled( index >= 0 && index <= getDrumChildCount());
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.drumChildren == null)
        {
            this.drumChildren = new ArrayList();
        }
        // The tree is told, the entry is added, the child is attached and onChildAdded runs, and
        // only then are modulatorChildListeners told.
        notifyChildInserting( this.ids().drumChildren(), this, child, index);
        this.drumChildren.add( index, child);
        child.setParent(  this.ids().drumChildren(), this);
        onChildAdded( child);
        if ( this.modulatorChildListeners != null && !this.modulatorChildListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().drumChildren());
            this.modulatorChildListeners.fireInserted( ref, index, 1);
        }
    }

    protected void removeDrumChildAt( final TypedNode child, int index, boolean detach)
    {
        assert FloatCore.isCodeGenEnabled( child != null);
        assert FloatCore.isCodeGenEnabled( this.drumChildren != null);
        assert FloatCore.isCodeGenEnabled( this.drumChildren.contains( child));
        assert FloatCore.isCodeGenEnabled( child.getParent() == this);
        assert FloatCore.isCodeGenEnabled( index >= 0 && index < this.drumChildren.size());
        assert FloatCore.isCodeGenEnabled( ( (TypedNode) this.drumChildren.get( index)).equals( child));
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The tree and the listeners are told first. The entry is then removed and the child's
        // parent cleared, in that order.
        notifyChildRemoving( this.ids().drumChildren(), this, child, index, detach);
        if ( this.modulatorChildListeners != null && !this.modulatorChildListeners.isEmpty())
        {
            ChildRef ref = new ChildRef( this, this.ids().drumChildren());
            this.modulatorChildListeners.fireRemoved( ref, index, 1);
        }
        this.drumChildren.remove( index);
        child.setParent( (MemberId) null, (Group) null);
    }

    protected void removeDrumChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Does nothing on an empty or missing list. Otherwise the tree is told, listeners get one
        // removal of the whole range, each drum child is detached, and the list is set to null.
        if ( this.drumChildren != null && !this.drumChildren.isEmpty())
        {
            notifyChildrenCleared( this.ids().drumChildren(), this);
            if ( this.modulatorChildListeners != null && !this.modulatorChildListeners.isEmpty())
            {
                ChildRef ref = new ChildRef( this, this.ids().drumChildren());
                this.modulatorChildListeners.fireRemoved( ref, 0, this.drumChildren.size());
            }
            for ( int i = 0, sz = this.drumChildren.size(); i < sz; i++ )
            {
                ( (TypedNode) this.drumChildren.get( i)).setParent( (MemberId) null, (Group) null);
            }
            this.drumChildren = null;
        }
    }

    public PrimaryDeviceNode getPrimaryDevice()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns null only if initializeDevice has not run and readChildren has not yet filled
        // the slot.
        return this.primaryDevice;
    }

    public final void assignPrimary( PanelSource assignment)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Final entry point that checks editability and hands the assignment to the overridable
        // assignPrimaryImpl.
        assignPrimaryImpl( assignment);
    }

    protected void assignPrimaryImpl( PanelSource assignment)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The assignment must be a PrimaryDeviceNode. With assertions off, any other type makes
        // the cast below throw ClassCastException.
        assert FloatCore.isCodeGenEnabled( assignment instanceof PrimaryDeviceNode);
        assert FloatCore.isCodeGenEnabled( isEditable());
        final PrimaryDeviceNode newDevice = (PrimaryDeviceNode) assignment;
        setPrimaryDevice( newDevice);
    }

    protected void setPrimaryDevice( PrimaryDeviceNode newDevice)
    {
        assert FloatCore.isCodeGenEnabled( newDevice != null);
        assert FloatCore.isCodeGenEnabled( newDevice instanceof PrimaryDeviceNode);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Assigning a device equal to the current one does nothing: there is no notification and
        // no change of parent. Because equals is called on newDevice, newDevice must be non-null.
        if ( !newDevice.equals( this.primaryDevice))
        {
            // The tree is told of the replacement before any field changes.
            notifyChildReplacing( this.ids().primaryDevice(), this, newDevice, true);
            PrimaryDeviceNode oldDevice = this.primaryDevice;
            this.primaryDevice = newDevice;
            // The new device is attached and onChildAdded runs before the removal hook. The hook
            // therefore sees the new device already in place.
            if ( newDevice != null)
            {
                newDevice.setParent( this.ids().primaryDevice(), this);
                onChildAdded(  newDevice);
            }
            onPrimaryDeviceRemoved( oldDevice);
            // Listeners receive the new device and the old one. The old device is null when there
            // was no primary device before, and otherwise it is still attached to this node at
            // this point.
            if ( this.nameChangeListeners != null)
            {
                Reference ref = new Reference( this, this.ids().primaryDevice());
                this.nameChangeListeners.fireValueChanged( ref, newDevice, oldDevice);
            }
            // Detaching the old device is the last step, so every hook and listener above can
            // still reach it through its parent.
            if ( oldDevice != null)
            {
                oldDevice.setParent( (MemberId) null, (Group) null);
            }
        }
    }

    /**
     * Empty hook for subclasses. It receives the outgoing device, which can be null, after the new
     * device has been attached and before listeners are told.
     */
    protected void onPrimaryDeviceRemoved( PrimaryDeviceNode oldDevice)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
    }

    public void addNameChangeListener( EventListener l)
    {
        // Registers a listener for primary device replacement, and only while the node is not
        // frozen.
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.nameChangeListeners == null)
        {
            this.nameChangeListeners = new ChangeSupport();
        }
        this.nameChangeListeners.addListener( l);
    }

    public void removeNameChangeListener( EventListener l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The assertion expects an earlier add, but the null guard below makes a call without one
        // do nothing when assertions are off.
        assert FloatCore.isCodeGenEnabled( this.nameChangeListeners != null);
        if ( this.nameChangeListeners != null)
        {
            this.nameChangeListeners.removeListener( l);
        }
    }

    public PrimaryPort getPrimaryPort()
    {
        // Has no editability assertion. It returns null until initializeDevice or readChildren has
        // filled the slot.
        return this.primaryPort;
    }

    public DeviceRef getDeviceNode()
    {
        // Casts the superclass node to DeviceRef. Several accessors at the end of this class
        // return this same object under different interface types.
        return (DeviceRef) super.getNode();
    }

    public List getDrumChildren()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns a read-only view of the drum children, or the shared empty list while the list
        // is null.
        return this.drumChildren == null ? (List) Collections.EMPTY_LIST : Collections
            .unmodifiableList( this.drumChildren);
    }

    @Override
    public ChildRef getRoot()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds a new ref to the drumChildren member. It is the key used with
        // modulatorChildListeners.
        return new ChildRef( this, this.ids().drumChildren());
    }

    public int getDrumChildCount()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Number of drum children, or 0 while the list is null. addDrumChild uses it as the append
        // position.
        return this.drumChildren == null ? 0 : this.drumChildren.size();
    }

    public void addDrumChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Registers a listener for drum child changes under getRoot(), and only while the node is
        // not frozen.
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.modulatorChildListeners == null)
        {
            this.modulatorChildListeners = new ListenerSet();
        }
        this.modulatorChildListeners.add( getRoot(), l);
    }

    public void removeDrumChildListener( BooleanValue2 l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        if ( this.modulatorChildListeners != null)
        {
            // Does nothing if the set was never created.
            this.modulatorChildListeners.remove( getRoot(), l);
        }
    }

    public InputPort getInputPort()
    {
        // Returns null before the ports are created. onGroupChanged and onLoaded replace the port
        // when they run.
        return this.inputPort;
    }

    public OutputPort getOutputPort()
    {
        return this.outputPort;
    }

    @Override
    public PropertyRef getRegion()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds a new PropertyRef to the enabled member. It names the flag for the recorder in
        // setEnabled and for the listeners in applyEnabledValue.
        return new PropertyRef( this, this.ids().enabled());
    }

    @Override
    public boolean isEnabled2()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return this.enabled;
    }

    protected void setEnabled( boolean flag)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // When a recorder is attached, beginFlag and endFlagChange surround the change, and the
        // requested value is boxed. The bracket opens even when the value is already current. The
        // end call is reached only when applyEnabled returns normally.
        final ChangeRecorder recorder = ChangeRecorder.of( this );
        if ( recorder != null)
        {
            recorder.beginFlag( getRegion(), Boolean.valueOf( flag));
        }
        applyEnabled( flag);
        if ( recorder != null)
        {
            recorder.endFlagChange();
        }
    }

    /**
     * Overridable step between the recorder bracket and the actual write. An override can adjust
     * or skip the write while the recording still happens.
     */
    protected void applyEnabled( boolean flag)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        applyEnabledValue( flag);
    }

    protected void applyEnabledValue( boolean newEnabled)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // A write of the current value returns without any notification. Example: enabled is false
        // and true is applied, so the tree is told about true, the field becomes true,
        // onEnabledChanged(false) runs, and listeners get (true, false).
        if ( newEnabled != this.enabled)
        {
            notifyFlagChanging(  this.ids().enabled(), this, newEnabled);
            boolean old = this.enabled;
            this.enabled = newEnabled;
            onEnabledChanged( old);
            if ( this.enabledChangeListeners != null)
            {
                PropertyRef state = getRegion();
                this.enabledChangeListeners.fireValueChanged(state, newEnabled, old);
            }
        }
    }

    /**
     * Empty hook that receives the previous value after the field has been updated and before
     * listeners are told.
     */
    protected void onEnabledChanged( boolean oldEnabled)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
    }

    @Override
    public void addObserver( EventListener observer)
    {
        // Registers an observer of the enabled flag, and only while the node is not frozen.
        assert FloatCore.isCodeGenEnabled( observer != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.enabledChangeListeners == null)
        {
            this.enabledChangeListeners = new ChangeSupport();
        }
        this.enabledChangeListeners.addListener( observer);
    }

    @Override
    public void removeListener( EventListener observer)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Removes an observer from the enabled flag set. Unlike addObserver, it does not assert
        // that the observer is non-null.
        assert FloatCore.isCodeGenEnabled( this.enabledChangeListeners != null);
        if ( this.enabledChangeListeners != null)
        {
            this.enabledChangeListeners.removeListener(observer);
        }
    }

    @Override
    public PropertyRef getSelection()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds a new PropertyRef to the bypassed member. It names the flag for the recorder and
        // for listeners.
        return new PropertyRef( this, this.ids().bypassed());
    }

    @Override
    public boolean isLocked()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Despite the name, returns the bypass flag.
        return this.bypassed;
    }

    protected void setBypassed( boolean flag)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Uses the same recorder bracket as setEnabled, keyed by getSelection().
        final ChangeRecorder recorder = ChangeRecorder.of( this );
        if ( recorder != null)
        {
            recorder.beginFlag( getSelection(), Boolean.valueOf( flag));
        }
        applyBypassedFlag( flag);
        if ( recorder != null)
        {
            recorder.endFlagChange();
        }
    }

    /**
     * Overridable step between the recorder bracket and the write of the bypass flag.
     */
    protected void applyBypassedFlag( boolean flag)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        applyBypassed( flag);
    }

    protected void applyBypassed( boolean bypassed)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // A write of the current value does nothing. Otherwise the tree is told, the field is set,
        // onChildrenChanged receives the old bypass value, and listeners get the new value and
        // then the old one.
        if ( bypassed != this.bypassed)
        {
            notifyFlagChanging(  this.ids().bypassed(), this, bypassed);
            boolean old = this.bypassed;
            this.bypassed = bypassed;
            onChildrenChanged( old);
            if ( this.bypassChangeListeners != null)
            {
                PropertyRef state = getSelection();
                this.bypassChangeListeners.fireValueChanged( state, bypassed, old);
            }
        }
    }

    /**
     * Empty hook run on each real change of the bypass flag, with the previous value.
     */
    protected void onChildrenChanged( boolean oldBypass)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
    }

    @Override
    public void addVisibilityListener( EventListener observer)
    {
        // Despite the name, registers an observer of the bypass flag, and only while the node is
        // not frozen.
        assert FloatCore.isCodeGenEnabled( observer != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.bypassChangeListeners == null)
        {
            this.bypassChangeListeners = new ChangeSupport();
        }
        this.bypassChangeListeners.addListener( observer);
    }

    @Override
    public void removeVisibilityListener( EventListener observer)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Removes an observer from the bypass flag set, or does nothing if no observer was ever
        // added.
        assert FloatCore.isCodeGenEnabled( this.bypassChangeListeners != null);
        if ( this.bypassChangeListeners != null)
        {
            this.bypassChangeListeners.removeListener(observer);
        }
    }

    @Override
    public PropertyRef getSnapshot()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds a new PropertyRef to the active member. It names the flag for the recorder and
        // for listeners.
        return new PropertyRef( this, this.ids().active());
    }

    public boolean isActive()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return this.active;
    }

    protected void setActive( boolean flag)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Uses the same recorder bracket as setEnabled, keyed by getSnapshot().
        final ChangeRecorder recorder = ChangeRecorder.of( this );
        if ( recorder != null)
        {
            recorder.beginFlag( getSnapshot(), Boolean.valueOf( flag));
        }
        applyActiveFlag( flag);
        if ( recorder != null)
        {
            recorder.endFlagChange();
        }
    }

    /**
     * Overridable step between the recorder bracket and the write of the active flag.
     */
    protected void applyActiveFlag( boolean flag)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        applyActive( flag);
    }

    protected void applyActive( boolean active)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // A write of the current value does nothing. Example: active is true and false is applied,
        // so the tree is told about false, the field becomes false, onActiveChanged(true) runs,
        // and listeners get (false, true).
        if ( active != this.active)
        {
            notifyFlagChanging(  this.ids().active(), this, active);
            boolean old = this.active;
            this.active = active;
            onActiveChanged( old);
            if ( this.activeChangeListeners != null)
            {
                PropertyRef state = getSnapshot();
                this.activeChangeListeners.fireValueChanged( state, active, old);
            }
        }
    }

    /**
     * Empty hook that receives the previous active value after the field has been updated.
     */
    protected void onActiveChanged( boolean oldActive)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
    }

    public void addActiveChangeListener( EventListener observer)
    {
        // Registers an observer of the active flag, and only while the node is not frozen.
        assert FloatCore.isCodeGenEnabled( observer != null);
        assert FloatCore.isCodeGenEnabled( isEditable());
        assert FloatCore.isCodeGenEnabled( !isFrozen());
        if ( this.activeChangeListeners == null)
        {
            this.activeChangeListeners = new ChangeSupport();
        }
        this.activeChangeListeners.addListener( observer);
    }

    public void removeActiveChangeListener( EventListener observer)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Removes an observer from the active flag set, or does nothing if no observer was ever
        // added.
        assert FloatCore.isCodeGenEnabled( this.activeChangeListeners != null);
        if ( this.activeChangeListeners != null)
        {
            this.activeChangeListeners.removeListener(observer);
        }
    }

    public OperationRef insertItemRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Names the insertItem operation for the recorder. A new ref is built on each call.
        return new OperationRef( this, this.ids().insertItem());
    }

    @Override
    public void insertAt( int index, ClipItem clip)
    {
        // The cast requires the ClipItem to be a ClipItemRef. Any other implementation throws
        // ClassCastException here.
        insertItem( index, (ClipItemRef) clip);
    }

    public final void insertItem( int index, ClipItemRef ref)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recording pattern shared by the operations below: take the recorder attached to this
        // node, open a call with the operation ref and its arguments boxed in an Object array, run
        // the subclass body, then close the call. Without a recorder, only the body runs.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall( insertItemRef(), new Object[] {Integer.valueOf( index), ref});
        }
        doInsertItem( index, ref);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    /**
     * Subclass body. It runs inside the recorder bracket when a recorder is attached.
     */
    protected abstract void doInsertItem( int index, ClipItemRef ref);

    public OperationRef removeItemRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().removeItem());
    }

    @Override
    public void removeAt( int index, ClipItem clip)
    {
        // Requires a ClipItemRef, like insertAt.
        removeItemAt( index, (ClipItemRef) clip);
    }

    public final void removeItemAt( int index, ClipItemRef ref)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded under removeItemRef with the index and the item, using the same pattern as
        // insertItem.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  removeItemRef(), new Object[] {Integer.valueOf( index), ref});
        }
        doRemoveItemAt( index, ref);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doRemoveItemAt( int index, ClipItemRef ref);

    public OperationRef clipStreamRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().clipStream());
    }

    public final void clipStreamCall()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded with a null argument array rather than an empty one, because the operation
        // takes no arguments.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  clipStreamRef(), null);
        }
        doClipStream();
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doClipStream();

    public OperationRef reorderItemsRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().reorderItems());
    }

    public final void reorderItems( int[] indices)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The indices array is handed to the recorder as the same array object, not a copy.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  reorderItemsRef(), new Object[] {indices});
        }
        doReorderItems( indices);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doReorderItems( int[] indices);

    public OperationRef slotClipsRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().slotClips());
    }

    public final void setSlotClips()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded with a null argument array, like clipStreamCall.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  slotClipsRef(), null);
        }
        doSetSlotClips();
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doSetSlotClips();

    public OperationRef recordedClipsRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().recordedClips());
    }

    public final void setRecordedClips( List recorded)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // The list is recorded as passed, without copying, and then given to the subclass body.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  recordedClipsRef(), new Object[] {recorded});
        }
        doSetRecordedClips( recorded);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doSetRecordedClips( List recorded);

    public OperationRef refreshRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().refresh());
    }

    public final void refreshCall()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded with a null argument array.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  refreshRef(), null);
        }
        doRefresh();
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doRefresh();

    public OperationRef selectedIndexRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().selectedIndex());
    }

    @Override
    public final void moveItems( int[] indices, int selectedIndex)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded under selectedIndexRef, with the indices array and the boxed selected index.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  selectedIndexRef(), new Object[] {indices, Integer.valueOf( selectedIndex)});
        }
        doMoveItems( indices, selectedIndex);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doMoveItems( int[] indices, int selectedIndex);

    /**
     * Abstract source for getStartEntry near the end of this class.
     */
    public abstract MidiNoteTarget getStartTrack();

    public abstract MidiNoteTarget getEndTrack();

    @Override
    public void insertTrack( GroupTrack track, boolean original, Callback2 callback)
    {
        // Not recorded. The cast requires the track to be a TypedTreeGroup, and the original flag
        // and callback pass through unchanged.
        doInsertTrack( (TypedTreeGroup) track, original, callback);
    }

    protected abstract void doInsertTrack( TypedTreeGroup track, boolean insertOriginal,
        Callback2 callback);

    @Override
    public void insertEntry( MidiNoteTarget target, Callback2 callback)
    {
        // Not recorded. The cast requires the target to be a Track2.
        doInsertEntry( (Track2) target, callback);
    }

    protected abstract void doInsertEntry( Track2 track, Callback2 callback);

    public OperationRef insertAllRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().insertAll());
    }

    @Override
    public final void insertAll( List feed, boolean reset)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded under insertAllRef, with the feed list and the boxed reset flag.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  insertAllRef(), new Object[] {feed, Boolean.valueOf( reset)});
        }
        doInsertAll( feed, reset);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doInsertAll( List feed, boolean reset);

    @Override
    public void insertItems( List items, int offset, boolean original, ClipItem dstContainer, Completion completion)
    {
        // The destination container must be a ClipItemRef for the cast to succeed.
        insertItemsRecorded( items, offset, original, (ClipItemRef) dstContainer, completion);
    }

    public final void insertItemsRecorded( List items, int offset, boolean original,
        ClipItemRef dstContainer, Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Despite the name, opens no recorder call. It only checks editability and delegates, and
        // the completion is passed through unchanged.
        doInsertItems( items, offset, original, dstContainer, completion);
    }

    protected abstract void doInsertItems( List items, int offset, boolean original,
        ClipItemRef dstContainer, Completion completion);

    public OperationRef removeAllRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        return new OperationRef( this, this.ids().removeAll());
    }

    @Override
    public final void removeAll( List feed, boolean reset)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded under removeAllRef, with the feed list and the boxed reset flag.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  removeAllRef(), new Object[] {feed, Boolean.valueOf( reset)});
        }
        doRemoveAll( feed, reset);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doRemoveAll( List feed, boolean reset);

    @Override
    public void removeItems( List indices, int offset, boolean original, ClipItem dstContainer,
        Completion completion)
    {
        // The destination container must be a ClipItemRef.
        removeItemsRecorded( indices, offset, original, (ClipItemRef) dstContainer, completion);
    }

    public final void removeItemsRecorded( List indices, int offset, boolean original,
        ClipItemRef dstContainer, Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Like insertItemsRecorded, this delegates without a recorder bracket.
        doRemoveItems( indices, offset, original, dstContainer, completion);
    }

    protected abstract void doRemoveItems( List indices, int offset, boolean original,
        ClipItemRef dstContainer, Completion completion);

    @Override
    public void replaceItems( List indices, int offset, boolean original, ClipItem dstContainer,
        Completion completion)
    {
        // The destination container must be a ClipItemRef.
        replaceItemsRecorded( indices, offset, original, (ClipItemRef) dstContainer, completion);
    }

    public final void replaceItemsRecorded( List indices, int offset, boolean original,
        ClipItemRef dstContainer, Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Delegates without a recorder bracket, after the editability check.
        doReplaceItems( indices, offset, original, dstContainer, completion);
    }

    protected abstract void doReplaceItems( List indices, int offset, boolean original,
        ClipItemRef dstContainer, Completion completion);

    @Override
    public void insertNamed( String[] names, int offset, ClipItem dstContainer, Completion completion)
    {
        // The destination container must be a ClipItemRef.
        insertNamedRecorded( names, offset, (ClipItemRef) dstContainer, completion);
    }

    public final void insertNamedRecorded( String[] names, int offset, ClipItemRef dstContainer,
        Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Delegates the name array and offset without a recorder bracket.
        doInsertNamed( names, offset, dstContainer, completion);
    }

    protected abstract void doInsertNamed( String[] names, int offset, ClipItemRef dstContainer,
        Completion completion);

    @Override
    public void removeNamed( String[] names, int offset, ClipItem dstContainer, Completion completion)
    {
        // The destination container must be a ClipItemRef.
        removeNamedRecorded( names, offset, (ClipItemRef) dstContainer, completion);
    }

    public final void removeNamedRecorded( String[] names, int offset, ClipItemRef dstContainer,
        Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Delegates without a recorder bracket, after the editability check.
        doRemoveNamed( names, offset, dstContainer, completion);
    }

    protected abstract void doRemoveNamed( String[] names, int offset, ClipItemRef dstContainer,
        Completion completion);

    @Override
    public void pasteClips( List feed, ContainerNode2 src, int offset, int length, boolean unique,
        boolean fill, ContentCopier copyOpts, Completion completion)
    {
        // Three casts have to succeed: the source to Source, the copy options to
        // ContentCopyOptions and the feed items as given. Every other argument passes through in
        // order.
        pasteClipsRecorded( feed, (Source) src, offset, length, unique, fill, (ContentCopyOptions) copyOpts, completion);
    }

    public final void pasteClipsRecorded( List feed, Source src, int offset, int length,
        boolean unique, boolean fill, ContentCopyOptions copyOpts, Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Delegates all eight arguments unchanged, without a recorder bracket.
        doPasteClips( feed, src, offset, length, unique, fill, copyOpts, completion);
    }

    protected abstract void doPasteClips( List feed, Source src, int offset, int length,
        boolean unique, boolean fill, ContentCopyOptions copyOpts, Completion completion);

    @Override
    public void pasteWarped( List feed, ContainerNode2 src, int srcOffset, double offset,
        boolean length, WarpMode2 warpOptions, Completion completion)
    {
        // The parameter names are passed through in position. The boolean called length and the
        // WarpOptions called warpOptions are forwarded in the same order to doPasteWarped.
        pasteWarpedRecorded( feed, (Source) src, srcOffset, offset, length, (WarpOptions) warpOptions, completion);
    }

    public final void pasteWarpedRecorded( List feed, Source src, int srcOffset, double offset,
        boolean length, WarpOptions warpOptions, Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Delegates without a recorder bracket, after the editability check.
        doPasteWarped( feed, src, srcOffset, offset, length, warpOptions, completion);
    }

    protected abstract void doPasteWarped( List feed, Source src, int srcOffset, double offset,
        boolean length, WarpOptions warpOptions, Completion completion);

    @Override
    public void pasteStretched( List feed, ClipSource2 src, int offset, double newLength,
        boolean unique, boolean fill, WarpMode2 warpOptions, Completion completion)
    {
        // The source must be a TreeItem and the warp options a WarpOptions, or the casts throw.
        pasteStretchedRecorded( feed, (TreeItem) src, offset, newLength, unique, fill, (WarpOptions) warpOptions, completion);
    }

    public final void pasteStretchedRecorded( List feed, TreeItem src, int offset,
        double newLength, boolean unique, boolean fill, WarpOptions warpOptions, Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Delegates without a recorder bracket, after the editability check.
        doPasteStretched( feed, src, offset, newLength, unique, fill, warpOptions, completion);
    }

    protected abstract void doPasteStretched( List feed, TreeItem src, int offset,
        double newLength, boolean unique, boolean fill, WarpOptions warpOptions, Completion completion);

    @Override
    public void pasteSlices( List feed, ClipSource2 src, int offset, int swapOffset,
        boolean length, ContentCopier copyOpts, Completion completion)
    {
        // The source must be a TreeItem and the copy options a ContentCopyOptions.
        pasteSlicesRecorded( feed, (TreeItem) src, offset, swapOffset, length, (ContentCopyOptions) copyOpts, completion);
    }

    public final void pasteSlicesRecorded( List feed, TreeItem src, int offset,
        int swapOffset, boolean length, ContentCopyOptions copyOpts, Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Delegates without a recorder bracket, after the editability check.
        doPasteSlices( feed, src, offset, swapOffset, length, copyOpts, completion);
    }

    protected abstract void doPasteSlices( List feed, TreeItem src, int offset,
        int swapOffset, boolean length, ContentCopyOptions copyOpts, Completion completion);

    public OperationRef insertChildRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Names the insertChild operation for the recorder.
        return new OperationRef( this, this.ids().insertChild());
    }

    @Override
    public void insertChild( TrackBase child, int dstIndex, boolean move, ClipItem tmp)
    {
        // The child must be a TypedNode and the temporary item a ClipItemRef.
        insertChildRecorded( (TypedNode) child, dstIndex, move, (ClipItemRef) tmp);
    }

    public final void insertChildRecorded( TypedNode child, int dstIndex, boolean move, ClipItemRef tmp)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded with four arguments: the child, the boxed destination index, the boxed move
        // flag and the temporary item.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  insertChildRef(), new Object[] {child, Integer.valueOf( dstIndex), Boolean.valueOf( move), tmp});
        }
        doInsertChild( child, dstIndex, move, tmp);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doInsertChild( TypedNode child, int dstIndex, boolean move,
        ClipItemRef tmp);

    public OperationRef insertChildrenRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds its ref from the insertItems id, and insertItemsCall records under it.
        return new OperationRef( this, this.ids().insertItems());
    }

    public final void insertItemsCall( List tracks, int dstIndex, boolean move, ClipItemRef tmp)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded under insertChildrenRef, with the track list, the boxed index, the boxed move
        // flag and the temporary item.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  insertChildrenRef(), new Object[] {tracks, Integer.valueOf( dstIndex), Boolean.valueOf( move), tmp});
        }
        doInsertItemsCall( tracks, dstIndex, move, tmp);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doInsertItemsCall( List tracks, int dstIndex, boolean move,
        ClipItemRef tmp);

    @Override
    public void pasteNamedSlices( String[] names, int dstIndex, int srcIndex, boolean move,
        ContentCopier copyOpts, Completion completion)
    {
        // Forwards the interface's pasteNamedSlices to the slice paste path without recording.
        pasteNamedSlicesRecorded( names, dstIndex, srcIndex, move, (ContentCopyOptions) copyOpts, completion);
    }

    public final void pasteNamedSlicesRecorded( String[] names, int dstIndex, int srcIndex,
        boolean move, ContentCopyOptions copyOpts, Completion completion)
    {
        // Delegates without a recorder bracket, after the editability check.
        assert FloatCore.isCodeGenEnabled( isEditable());
        doPasteNamedSlices( names, dstIndex, srcIndex, move, copyOpts, completion);
    }

    protected abstract void doPasteNamedSlices( String[] names, int dstIndex, int srcIndex,
        boolean move, ContentCopyOptions copyOpts, Completion completion);

    @Override
    public void pasteNamedWarped( String[] names, int dstIndex, double srcIndex, boolean move,
        WarpMode2 warpOptions, Completion completion)
    {
        // The source position is a double here, and the warp options must be a WarpOptions.
        pasteNamedWarpedRecorded( names, dstIndex, srcIndex, move, (WarpOptions) warpOptions, completion);
    }

    public final void pasteNamedWarpedRecorded( String[] names, int dstIndex, double srcIndex,
        boolean move, WarpOptions warpOptions, Completion completion)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Delegates without a recorder bracket, after the editability check.
        doPasteNamedWarped( names, dstIndex, srcIndex, move, warpOptions, completion);
    }

    protected abstract void doPasteNamedWarped( String[] names, int dstIndex, double srcIndex,
        boolean move, WarpOptions warpOptions, Completion completion);

    public OperationRef setItemAtRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Names the setItemAt operation for the recorder.
        return new OperationRef( this, this.ids().setItemAt());
    }

    @Override
    public void setItemAt( int index, ClipItem tmp)
    {
        // The item must be a ClipItemRef.
        setItemAtRecorded( index, (ClipItemRef) tmp);
    }

    public final void setItemAtRecorded( int index, ClipItemRef tmp)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded with the boxed index and the item.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  setItemAtRef(), new Object[] {Integer.valueOf( index), tmp});
        }
        doSetItemAt( index, tmp);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doSetItemAt( int index, ClipItemRef tmp);

    public OperationRef setRangeRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Names the setRange operation for the recorder.
        return new OperationRef( this, this.ids().setRange());
    }

    @Override
    public final void setRange( double min, double max)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded with both bounds boxed as Double. Nothing in this method checks that min is not
        // greater than max.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  setRangeRef(), new Object[] {Double.valueOf( min), Double.valueOf( max)});
        }
        doSetRange( min, max);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doSetRange( double min, double max);

    public OperationRef disableRecordingRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Names the disableRecording operation. setValue records under this ref.
        return new OperationRef( this, this.ids().disableRecording());
    }

    @Override
    public final void setValue( double value)
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Recorded under disableRecordingRef, with the boxed value.
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  disableRecordingRef(),
                new Object[] {Double.valueOf( value)});
        }
        doSetValue( value);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doSetValue( double value);

    protected void notifyChanged()
    {
        // Builds a ChangedEvent with this node as its source.
        notifyChanged( new ChangedEvent( this ));
    }

    protected void notifyChanged( ChangedEvent evt)
    {
        // Local listeners receive the event first. The tree-level notifyEventFired under the
        // changed id always runs after them, even when no local listener exists.
        EventSupport l = this.childCountListeners;
        if ( l != null)
        {
            l.fireEvent( evt);
        }
        notifyEventFired( this.ids().changed(), this, evt);
    }

    @Override
    public void addHook( EventListener l)
    {
        // Unlike the child listener adders, this method has no editability or frozen checks. It
        // creates the set on first use.
        assert FloatCore.isCodeGenEnabled( l != null);
        if ( this.childCountListeners == null)
        {
            this.childCountListeners = new EventSupport();
        }
        this.childCountListeners.addListener( l);
    }

    @Override
    public void removeHook( EventListener l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        // addHook must have run earlier, because this method uses the set without checking it for
        // null.
        this.childCountListeners.removeListener( l);
    }

    protected void notifyDeleted()
    {
        // Builds a DeletedEvent with this node as its source.
        notifyDeleted( new DeletedEvent( this));
    }

    protected void notifyDeleted( DeletedEvent deletedEvent)
    {
        // Local delete listeners are told before the tree-level event under the deleted id.
        if ( this.deleteListeners != null)
        {
            this.deleteListeners.fireEvent( deletedEvent);
        }
        notifyEventFired( this.ids().deleted(), this, deletedEvent);
    }

    @Override
    public void addListener( EventListener listener)
    {
        // Registers a listener for DeletedEvent, creating the set on first use. The method has no
        // editability or frozen checks.
        assert FloatCore.isCodeGenEnabled( listener != null);
        if ( this.deleteListeners == null)
        {
            this.deleteListeners = new EventSupport();
        }
        this.deleteListeners.addListener( listener);
    }

    @Override
    public void removeListener2( EventListener l)
    {
        assert FloatCore.isCodeGenEnabled( l != null);
        // addListener must have run earlier, because this method uses the set without checking it
        // for null.
        this.deleteListeners.removeListener( l);
    }

    public OperationRef suspendRef()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Builds its ref from the suspend id, and selectIndex records under it.
        return new OperationRef( this, this.ids().suspend());
    }

    @Override
    public final void selectIndex( final int index)
    {
        // Recorded under suspendRef, with the boxed index.
        assert FloatCore.isCodeGenEnabled( isEditable());
        final ChangeRecorder rec = ChangeRecorder.of( this );
        if ( rec != null)
        {
            rec.beginCall(  suspendRef(), new Object[] {Integer.valueOf( index)});
        }
        doSelectIndex( index);
        if ( rec != null)
        {
            rec.endCall();
        }
    }

    protected abstract void doSelectIndex( int index);

    /**
     * Abstract lookup that findEntry forwards to.
     */
    public abstract MidiNoteTarget getTrackByName( String inputTrack);

    /**
     * Abstract lookup that findTrack forwards to.
     */
    public abstract TypedTreeGroup getGroupByName( String key);

    public ParameterTracker getParameterTracker()
    {
        assert FloatCore.isCodeGenEnabled( isEditable());
        // Returns the same tracker on each call, the one built during field initialization.
        return this.parameterTracker;
    }

    // Typed accessors required by the base classes and implemented interfaces.

    @Override
    public DeviceRef getNode()
    {
        // Calls getDeviceNode, which calls the superclass getNode, so the call does not come back
        // to this override.
        return getDeviceNode();
    }

    @Override
    public BaseIds baseIds()
    {
        // Every ids view below, such as nodeIds, trackIds, groupIds, deviceIds and containerIds,
        // returns the same shared Ids instance.
        return ids();
    }

    @Override
    public TypedNode asTypedNode()
    {
        // Every typed object view below returns the wrapped result of asTreeGroup.
        return asTreeGroup();
    }

    @Override
    public NodeView getNodeView()
    {
        // Every node, object and context view below returns the same DeviceRef as getDeviceNode.
        return getDeviceNode();
    }

    @Override
    public NodeIds nodeIds()
    {
        return ids();
    }

    @Override
    public DeviceRef getItemView()
    {
        return getDeviceNode();
    }

    @Override
    public TypedTreeGroup asTreeNode()
    {
        return asTreeGroup();
    }

    @Override
    public ObjectView getObjectView()
    {
        return getDeviceNode();
    }

    @Override
    public TrackIds trackIds()
    {
        return ids();
    }

    @Override
    public TrackObject asTrackObject()
    {
        return asTreeGroup();
    }

    @Override
    public GroupIds groupIds()
    {
        return ids();
    }

    @Override
    public GroupObject asGroupObject()
    {
        return asTreeGroup();
    }

    @Override
    public DeviceIds deviceIds()
    {
        return ids();
    }

    @Override
    public DeviceObject asDeviceObject()
    {
        return asTreeGroup();
    }

    @Override
    public Group asGroup()
    {
        return asTreeGroup();
    }

    @Override
    public ContainerIds containerIds()
    {
        return ids();
    }

    @Override
    public Object clone()
    {
        // Returns whatever asTreeGroup returns. Object.clone is not invoked.
        return asTreeGroup();
    }

    @Override
    public GroupTrack findTrack( String name)
    {
        // Forwards to the subclass lookup by group name.
        return getGroupByName( name);
    }

    @Override
    public MidiNoteTarget findEntry( String name)
    {
        // Forwards to the subclass lookup by track name.
        return getTrackByName( name);
    }

    @Override
    public MidiNoteTarget getEndEntry()
    {
        return getEndTrack();
    }

    @Override
    public MidiNoteTarget getStartEntry()
    {
        return getStartTrack();
    }

    @Override
    public ContextProvider getContextProvider()
    {
        return getDeviceNode();
    }

    @Override
    public PortNode getPortNode()
    {
        // Returns the primary port, which is null until it has been created.
        return getPrimaryPort();
    }

    @Override
    public PanelSource getSettings()
    {
        // Casts the primary device to PanelSource. If no primary device has been created yet, the
        // result is null.
        return (PanelSource) getPrimaryDevice();
    }

    @Override
    public TrackBase getModulatorEntry( int index)
    {
        // Uses the same index range as getModulatorChild, from 0 to getLength()-1.
        return getModulatorChild( index);
    }

    @Override
    public MidiNoteTarget getDefaultEntry()
    {
        // Casts the main device. The result is null before setMainDevice has run.
        return (MidiNoteTarget) getMainDevice();
    }

    @Override
    public MidiNoteTarget getEntryAt( int index)
    {
        // Uses the same index range as getNoteChild, from 0 to getCount2()-1.
        return (MidiNoteTarget) getNoteChild( index);
    }

    @Override
    public TrackBase getChildEntry( int index)
    {
        // Uses the same index range as getChild, from 0 to getIndex()-1.
        return getChild( index);
    }

  /** The clip lanes of this group track, the main lane first. */
  private final ClipLanes clipLanes = new ClipLanes();

  @Override
  public ClipLanes getClipLanes() {
    // Returns the same lanes object on every call. The field is final and is set once during field
    // initialization.
    return clipLanes;
  }
}
