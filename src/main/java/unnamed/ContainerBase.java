/*
 * Keeps two ordered lists of HostContext elements for a model object, children and ports. Each
 * list is created on its first insert and set back to null when cleared. The add methods route to
 * insertChild or insertPort, and the remove methods route to doRemoveChild or doRemovePort. Each
 * of these checks its preconditions and tells the base class before the change. It then updates
 * the list and the element's parent link, and fires list events. Listener sets live in two static
 * maps keyed by container, so they are state shared by all instances. Three undoable edits wrap
 * subclass hooks in an UndoScope record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ContainerBase extends ModelObject implements IndexedChildOwner
{
    /**
     * Both lists stay null until the first insert, and clearChildren and clearPorts set them back
     * to null, so every reader treats null as empty.
     */
    protected List children;
    protected List ports;

    /**
     * These maps are static, so one map serves every container. Each maps a container to its
     * ListObserverSet. The map is created on the first addChildListener or addPortListener call,
     * and an entry is removed when its set empties or the container is disposed.
     */
    private static HashMap childObservers;
    private static HashMap portObservers;

    /**
     * Each guard below starts with !assertionsDisabled, so when assertions are off for this class
     * the condition after && is never evaluated. When assertions are on, a condition that fails
     * the FloatCore check throws AssertionError.
     */
    static final boolean assertionsDisabled = !ContainerBase.class.desiredAssertionStatus();

    protected ContainerBase()
    {
    }

    protected final void initialize()
    {
    }

    /**
     * Looks this object up in the shared ContextKeys instance. The cast of this to
     * ModulatorChainDevice throws ClassCastException unless the concrete subclass implements that
     * type. The alias getters near the end return this result.
     */
    public ModulatorChainDevice asOwner()
    {
        return (ModulatorChainDevice) ContextKeys.instance.lookup((com.drarovan.ramona.core.CoreObject) (ModulatorChainDevice) this);
    }

    public ContextKeys getContext()
    {
        return ContextKeys.instance;
    }

    /**
     * Returns a read-only view rather than the list, so every change must go through the insert
     * and remove methods that send the notifications. Before the first insert or after clearing,
     * the shared empty list is returned.
     */
    public List getChildren()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children);
        }
    }

    /**
     * Builds a new reference on each call, naming this container and the children key; the
     * listener methods pass it to the observer set.
     */
    @Override
    public com.drarovan.ramona.core.ListPropertyRef getChildrenRef()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return new com.drarovan.ramona.core.ListPropertyRef(this, getContext().childrenKey());
        }
    }

    /**
     * Returns zero while no list exists; getChild and insertChild use this count as their index
     * bound.
     */
    @Override
    public int getChildCount()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return children != null ? children.size() : 0;
        }
    }

    /**
     * Valid indexes run from 0 to getChildCount() - 1, and the range is checked only when
     * assertions are on.
     */
    public HostContext getChild(int index)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(index >= 0))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(index < getChildCount()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return (HostContext) children.get(index);
        }
    }

    /**
     * Takes the wider Scene2 type but asserts that the argument is a HostContext. Returns -1 when
     * the element is absent or no list exists yet; List.indexOf matches with equals.
     */
    public int indexOfChild(Scene2 child)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(child != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(child instanceof HostContext))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return children == null ? -1 : children.indexOf(child);
        }
    }

    /**
     * Passes straight to insertChild, which checks that 0 <= index <= getChildCount(); an index
     * equal to the count appends.
     */
    public void addChildAt(HostContext child, int index)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            insertChild(child, index);
            return;
        }
    }

    /**
     * Appends by inserting at the current count. For example, with 3 children the new one goes to
     * index 3, and listeners get an insertion at index 3 of length 1. The method is final, so
     * subclasses change insertion by overriding addChildAt or insertChild.
     */
    public final void addChild(HostContext child)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            addChildAt(child, getChildCount());
            return;
        }
    }

    /**
     * Finds the child's position with indexOf and passes it to doRemoveChild, so the child must be
     * in the list; an index of -1 fails the range assertion there. The async flag goes unchanged
     * to notifyRemoving.
     */
    public void removeChild(HostContext child, boolean async)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            doRemoveChild(child, children.indexOf(child), async);
            return;
        }
    }

    /**
     * Requires a child that is not null, not already in the list and without a parent, and an
     * index from 0 to the current count inclusive.
     */
    public void insertChild(HostContext child, int index)
    {
        // Null is rejected even with assertions off, unlike the other preconditions, which are
        // only asserted.
        if (child == null)
        {
            throw new IllegalArgumentException();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(children == null || !children.contains(child)))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(child.getParent() == null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(index >= 0 && index <= getChildCount()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        // The list is created lazily, so a container that never had children holds no list.
        if (children == null)
        {
            children = new ArrayList();
        }
        // The base class is told before the list changes, so the child is not yet at index while
        // notifyInserting runs.
        notifyInserting(getContext().childrenKey(), this, child, index);
        children.add(index, child);
        // The parent link records both the container and the list that holds the element: here the
        // children key, and in insertPort the ports key.
        child.setParent(getContext().childrenKey(), this);
        registerChild(child);
        // Listeners hear of the insertion only after the list, parent link and registration are
        // updated, so a listener reading index sees the new child. With no map or no set for this
        // container, nothing fires.
        if (childObservers != null)
        {
            ListObserverSet observers = (ListObserverSet) childObservers.get(this);
            if (observers != null)
            {
                observers.fireInserted(new com.drarovan.ramona.core.ListPropertyRef(this, getContext().childrenKey()), index, 1);
                return;
            }
        }
    }

    /**
     * Callers must pass the child's real position. The assertions require that the child is in the
     * list, has this container as parent and equals the element at index.
     */
    protected void doRemoveChild(HostContext child, int index, boolean flag)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(child != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(children != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(children.contains(child)))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(child.getParent() == this))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(index >= 0 && index < children.size()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(((HostContext) children.get(index)).equals(child)))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        // Both the base-class notice and the listener event come before the removal, so observers
        // can still read the child at index. The event reports one element removed at that index.
        notifyRemoving(getContext().childrenKey(), this, child, index, flag);
        if (childObservers != null)
        {
            ListObserverSet observer = (ListObserverSet) childObservers.get(this);
            if (observer != null)
            {
                observer.fireRemoved(new com.drarovan.ramona.core.ListPropertyRef(this, getContext().childrenKey()), index, 1);
            }
        }
        // Removes by the position already checked rather than searching by value again.
        children.remove(index);
        // Clearing the parent link last returns the child to the parentless state that insertChild
        // requires, so the same child can be added again.
        child.setParent((AtomObserver) null, (com.drarovan.ramona.core.CoreNode) null);
    }

    protected void clearChildren()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        // Does nothing when no list exists or the list is empty, so clearing an empty container
        // sends no notice.
        if (children != null && !children.isEmpty())
        {
            notifyClearing(getContext().childrenKey(), this);
            if (childObservers != null)
            {
                ListObserverSet observer = (ListObserverSet) childObservers.get(this);
                if (observer != null)
                {
                    // One event covers the whole range. For example, with 4 children it reports a
                    // removal from index 0 of count 4, sent while the children are still in place.
                    observer.fireRemoved(new com.drarovan.ramona.core.ListPropertyRef(this, getContext().childrenKey()), 0, children.size());
                }
            }
            // The loop body is empty: the update clause clears the parent link of each child in
            // turn.
            for (Iterator iterator = children.iterator(); iterator.hasNext(); ((HostContext) iterator.next()).setParent((AtomObserver) null, (com.drarovan.ramona.core.CoreNode) null))
            {
            }
            // Dropping the list instead of emptying it puts the container back in its never-filled
            // state; the next insert creates a new list.
            children = null;
            return;
        }
        else
        {
            return;
        }
    }

    /**
     * Adds the listener to this container's set in the static map, creating the map and the set on
     * first use. The container must not be disposed, because dispose drops its entry.
     */
    public void addChildListener(BooleanValue2 listener)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listener != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(!isDisposed()))
        {
            throw new AssertionError();
        }
        else
        {
            if (childObservers == null)
            {
                childObservers = new HashMap();
            }
            ListObserverSet listeners = (ListObserverSet) childObservers.get(this);
            if (listeners == null)
            {
                listeners = new ListObserverSet();
                childObservers.put(this, listeners);
            }
            listeners.addListener(getChildrenRef(), listener);
            return;
        }
    }

    /**
     * Reverses addChildListener. When the last listener leaves, the container's entry is removed
     * from the static map, so the map keeps no empty sets.
     */
    public void removeChildListener(BooleanValue2 listener)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listener != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(childObservers != null))
        {
            throw new AssertionError();
        }
        // The assertion just above requires the map to exist. With assertions off, a call made
        // before any listener was added just does nothing.
        if (childObservers != null)
        {
            ListObserverSet listeners = (ListObserverSet) childObservers.get(this);
            if (listeners != null)
            {
                listeners.removeListener(getChildrenRef(), listener);
                if (listeners.isEmpty())
                {
                    childObservers.remove(this);
                }
            }
        }
    }

    /**
     * Ports follow the same rules as children: a read-only view, and the shared empty list while
     * no port list exists.
     */
    public List getPorts()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return ports == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(ports);
        }
    }

    @Override
    public com.drarovan.ramona.core.ListPropertyRef getPortRef()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return new com.drarovan.ramona.core.ListPropertyRef(this, getContext().portsKey());
        }
    }

    public int getPortCount()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return ports != null ? ports.size() : 0;
        }
    }

    /**
     * Valid indexes run from 0 to getPortCount() - 1, and the range is checked only when
     * assertions are on.
     */
    public HostContext getPort(int index)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(index >= 0))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(index < getPortCount()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return (HostContext) ports.get(index);
        }
    }

    /**
     * Returns -1 when the port is absent or no port list exists.
     */
    public int indexOfPort(Scene2 port)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(port != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(port instanceof HostContext))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return ports == null ? -1 : ports.indexOf(port);
        }
    }

    public void addPortAt(HostContext port, int index)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            insertPort(port, index);
            return;
        }
    }

    /**
     * Appends at the current port count through addPortAt and then insertPort.
     */
    public final void addPort(HostContext port)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            addPortAt(port, getPortCount());
            return;
        }
    }

    /**
     * The port must be in the list; its index is looked up and passed with the async flag to
     * doRemovePort.
     */
    public void removePort(HostContext port, boolean async)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            doRemovePort(port, ports.indexOf(port), async);
            return;
        }
    }

    /**
     * Follows the same steps and order as insertChild, but uses ports, the ports key and
     * portObservers; null is rejected even with assertions off.
     */
    public void insertPort(HostContext port, int index)
    {
        if (port == null)
        {
            throw new IllegalArgumentException();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(ports == null || !ports.contains(port)))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(port.getParent() == null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(index >= 0 && index <= getPortCount()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        if (ports == null)
        {
            ports = new ArrayList();
        }
        notifyInserting(getContext().portsKey(), this, port, index);
        ports.add(index, port);
        port.setParent(getContext().portsKey(), this);
        registerChild(port);
        if (portObservers != null)
        {
            ListObserverSet observers = (ListObserverSet) portObservers.get(this);
            if (observers != null)
            {
                observers.fireInserted(new com.drarovan.ramona.core.ListPropertyRef(this, getContext().portsKey()), index, 1);
                return;
            }
        }
    }

    /**
     * As in doRemoveChild, the notice and the one-element event fire before the port leaves the
     * list, and its parent link is cleared last.
     */
    protected void doRemovePort(HostContext port, int index, boolean flag)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(port != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(ports != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(ports.contains(port)))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(port.getParent() == this))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(index >= 0 && index < ports.size()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(((HostContext) ports.get(index)).equals(port)))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        notifyRemoving(getContext().portsKey(), this, port, index, flag);
        if (portObservers != null)
        {
            ListObserverSet observer = (ListObserverSet) portObservers.get(this);
            if (observer != null)
            {
                observer.fireRemoved(new com.drarovan.ramona.core.ListPropertyRef(this, getContext().portsKey()), index, 1);
            }
        }
        ports.remove(index);
        port.setParent((AtomObserver) null, (com.drarovan.ramona.core.CoreNode) null);
    }

    /**
     * Sends one removal event for the whole port range, clears every port's parent, then drops the
     * list. An empty or missing list is left alone.
     */
    protected void clearPorts()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        if (ports != null && !ports.isEmpty())
        {
            notifyClearing(getContext().portsKey(), this);
            if (portObservers != null)
            {
                ListObserverSet observer = (ListObserverSet) portObservers.get(this);
                if (observer != null)
                {
                    observer.fireRemoved(new com.drarovan.ramona.core.ListPropertyRef(this, getContext().portsKey()), 0, ports.size());
                }
            }
            for (Iterator iterator = ports.iterator(); iterator.hasNext(); ((HostContext) iterator.next()).setParent((AtomObserver) null, (com.drarovan.ramona.core.CoreNode) null))
            {
            }
            ports = null;
            return;
        }
        else
        {
            return;
        }
    }

    /**
     * Port listeners are kept in the separate static portObservers map, so they hear only port
     * changes.
     */
    public void addPortListener(BooleanValue2 listener)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listener != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(!isDisposed()))
        {
            throw new AssertionError();
        }
        else
        {
            if (portObservers == null)
            {
                portObservers = new HashMap();
            }
            ListObserverSet listeners = (ListObserverSet) portObservers.get(this);
            if (listeners == null)
            {
                listeners = new ListObserverSet();
                portObservers.put(this, listeners);
            }
            listeners.addListener(getPortRef(), listener);
            return;
        }
    }

    /**
     * Removes the container's set from portObservers once it has no listeners left.
     */
    public void removePortListener(BooleanValue2 listener)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(listener != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(portObservers != null))
        {
            throw new AssertionError();
        }
        if (portObservers != null)
        {
            ListObserverSet listeners = (ListObserverSet) portObservers.get(this);
            if (listeners != null)
            {
                listeners.removeListener(getPortRef(), listener);
                if (listeners.isEmpty())
                {
                    portObservers.remove(this);
                }
            }
        }
    }

    /**
     * Names the setPointValue action for the undo record; a new reference is built on each call.
     */
    public com.drarovan.ramona.core.ActionReference getTargetRef()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return new com.drarovan.ramona.core.ActionReference(this, getContext().setPointValueKey());
        }
    }

    /**
     * The method is final, so the undo bracketing always surrounds the subclass hook. When an
     * UndoScope exists for this object, begin records the action reference and the four arguments,
     * with x and y boxed. The hook then applies the change and end closes the record. Without a
     * scope the change is applied unrecorded.
     */
    public final void setPointValue(Locator point, PresetCollection parameter, double x, double y)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        com.drarovan.ramona.core.UndoScope changeLog = com.drarovan.ramona.core.UndoScope.forObject(this);
        if (changeLog != null)
        {
            changeLog.begin(getTargetRef(), new Object[]{point, parameter, Double.valueOf(x), Double.valueOf(y)});
        }
        applyPointValue(point, parameter, x, y);
        if (changeLog != null)
        {
            changeLog.end();
        }
    }

    /**
     * Subclass hook that makes the actual change; it runs inside any undo record opened by
     * setPointValue.
     */
    protected abstract void applyPointValue(Locator locator, PresetCollection presetcollection, double d, double d1);

    /**
     * Action reference for the undo record opened by insertItem.
     */
    public com.drarovan.ramona.core.ActionReference getInsertRef()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return new com.drarovan.ramona.core.ActionReference(this, getContext().insertItemKey());
        }
    }

    /**
     * Uses the same bracketing as setPointValue: it records the point and the parameter, then runs
     * applyInsert.
     */
    public final void insertItem(Locator point, PresetCollection parameter)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        com.drarovan.ramona.core.UndoScope changeLog = com.drarovan.ramona.core.UndoScope.forObject(this);
        if (changeLog != null)
        {
            changeLog.begin(getInsertRef(), new Object[]{point, parameter});
        }
        applyInsert(point, parameter);
        if (changeLog != null)
        {
            changeLog.end();
        }
    }

    protected abstract void applyInsert(Locator locator, PresetCollection presetcollection);

    /**
     * Action reference for the undo record opened by removeItem.
     */
    public com.drarovan.ramona.core.ActionReference getRemoveRef()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        else
        {
            return new com.drarovan.ramona.core.ActionReference(this, getContext().removeItemKey());
        }
    }

    /**
     * Wraps applyRemove in an undo record that holds the point and the parameter.
     */
    public final void removeItem(Locator point, PresetCollection parameter)
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(isValidState()))
        {
            throw new AssertionError();
        }
        com.drarovan.ramona.core.UndoScope changeLog = com.drarovan.ramona.core.UndoScope.forObject(this);
        if (changeLog != null)
        {
            changeLog.begin(getRemoveRef(), new Object[]{point, parameter});
        }
        applyRemove(point, parameter);
        if (changeLog != null)
        {
            changeLog.end();
        }
    }

    protected abstract void applyRemove(Locator locator, PresetCollection presetcollection);

    /**
     * Drops this container's entries from both static observer maps before the base disposal.
     * Without this, the static maps would keep the container and its listeners reachable after
     * disposal. Disposing a second time trips the assertion.
     */
    @Override
    public void dispose()
    {
        if (!assertionsDisabled && !FloatCore.isCodeGenEnabled(!isDisposed()))
        {
            throw new AssertionError();
        }
        if (childObservers != null)
        {
            childObservers.remove(this);
        }
        if (portObservers != null)
        {
            portObservers.remove(this);
        }
        super.dispose();
    }

    /**
     * Each alias getter from here returns either the shared ContextKeys instance or asOwner(), so
     * the object-typed ones depend on the same cast succeeding.
     */
    @Override
    public ContainerDescriptor getContextAlias()
    {
        return getContext();
    }

    @Override
    public ModelObject getSelfAlias()
    {
        return asOwner();
    }

    @Override
    public ObjectDescriptor getTimeContext()
    {
        return getContext();
    }

    @Override
    public com.drarovan.ramona.core.CoreObject getSelfRef()
    {
        return asOwner();
    }

    @Override
    public DocumentDescriptor getDocumentContext()
    {
        return getContext();
    }

    @Override
    public OwnedObject getOwnerRef()
    {
        return asOwner();
    }

    @Override
    public com.drarovan.ramona.core.CoreNode getCoreRef()
    {
        return asOwner();
    }

    @Override
    public CoreDescriptor getAuxContext()
    {
        return getContext();
    }

    @Override
    public Object clone()
    {
        return asOwner();
    }

    @Override
    public HostContext getPortAt(int i)
    {
        return getChild(i);
    }


    // The set-up steps of a container under the names its subclasses call them by.

    /** The first set-up step of a container: the group's base set-up. */
    protected void initContainer()
    {
        initBase();
    }

    /** Gives the container's fields their default values. */
    protected void initContainerFields()
    {
        initDefaults();
    }

    /** Ends the creation of the container. */
    protected void finishCreate()
    {
        finishCreation();
    }

    /** The nearest object above the container of the given class, or null. */
    public Object findOf(final Class type)
    {
        return findAncestor(type);
    }
}
