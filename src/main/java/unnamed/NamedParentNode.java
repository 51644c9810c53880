/*
 * A tree node that holds a name, a label and an ordered list of PresetEntry children. Each setter
 * records the new value with a ChangeRecorder when one exists for the node, stores it through
 * overridable hooks, and notifies listeners. Listeners sit in static maps keyed by node. Each map
 * is created on the first registration, and a node's entry is removed when its last listener goes
 * or the node is destroyed. The children list stays null until the first insert and returns to
 * null after removeAllChildren. Copy, clone and the type accessors all go through the
 * NamedParentNodeType singleton.
 */
package unnamed;

import com.drarovan.flt.prefs.PresetEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class NamedParentNode extends com.drarovan.ramona.core.Group implements NodeContainer
{
    // Listener registries are shared by all nodes and keyed by the node
    protected java.lang.String name;
    /**
     * Maps each node to its ChangeSupport. It stays null until the first name listener is added on
     * any node.
     */
    private static HashMap nameListeners;
    protected java.lang.String label;
    private static HashMap labelListeners;
    private static HashMap childListeners;
    /**
     * Null means no children. Readers such as getChildren, getChildCount and indexOfChild treat
     * null as empty.
     */
    protected List children;
    
    /**
     * Both fields start as empty strings rather than null, because storeName and storeLabel call
     * equals on the new value and assert it is non-null.
     */
    protected NamedParentNode() {
        this.name = "";
        this.label = "";
    }
    
    protected final void initNameAndLabel(final java.lang.String name, final java.lang.String label) {
        this.name = name;
        this.label = label;
    }
    
    /**
     * Removes this node's entry from all three static registries before destroying it. Otherwise
     * those maps would keep the destroyed node as a key for good.
     */
    @Override
    public void destroy() {
        assert FloatCore.isCodeGenEnabled(!this.isDestroyed());
        if (null != NamedParentNode.nameListeners) {
            NamedParentNode.nameListeners.remove(this);
        }
        if (null != NamedParentNode.labelListeners) {
            NamedParentNode.labelListeners.remove(this);
        }
        if (null != NamedParentNode.childListeners) {
            NamedParentNode.childListeners.remove(this);
        }
        super.destroy();
    }
    
    /**
     * Casts this to NamedParentNodeImpl, so it works only on instances of that class. Other
     * subclasses throw ClassCastException.
     */
    public NamedParentNodeImpl copy() {
        return (NamedParentNodeImpl) NamedParentNodeType.INSTANCE.copy((com.drarovan.ramona.core.Context2) (NamedParentNodeImpl) this);
    }
    
    public NamedParentNodeType getNodeType() {
        return NamedParentNodeType.INSTANCE;
    }
    
    public com.drarovan.ramona.core.StringAttributeRef getNameRef() {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return new com.drarovan.ramona.core.StringAttributeRef(this, this.getNodeType().getNameAttribute());
    }
    
    public java.lang.String getName() {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return this.name;
    }
    
    /**
     * The recorder receives the new value before it is applied, and finish runs after the node and
     * its listeners have seen the change. Without a recorder, the value is applied directly.
     */
    public final void setName(final java.lang.String s) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        final com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.of(this);
        if (null != recorder) {
            recorder.record(this.getNameRef(), s);
        }
        this.applyName(s);
        if (null != recorder) {
            recorder.finish();
        }
    }
    
    protected void applyName(final java.lang.String name) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        this.storeName(name);
    }
    
    /**
     * An equal value does nothing: no record, no hook and no event. For a new value, the order is
     * record the change, assign, call onNameChanged with the old value, then fire listeners with
     * the new and old values. This means hooks always see the field already updated.
     */
    protected void storeName(final java.lang.String name) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        assert FloatCore.isCodeGenEnabled(null != name);
        if (!name.equals(this.name)) {
            this.recordStringChange(this.getNodeType().getNameAttribute(), this, name);
            final java.lang.String oldName = this.name;
            this.name = name;
            this.onNameChanged(oldName);
            if (null != NamedParentNode.nameListeners) {
                final ChangeSupport value = (ChangeSupport) NamedParentNode.nameListeners.get(this);
                if (null != value) {
                    value.fireValueChanged(this.getNameRef(), name, oldName);
                }
            }
        }
    }
    
    protected void onNameChanged(final java.lang.String oldName) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
    }
    
    /**
     * Builds the map and this node's ChangeSupport on demand. The assertions forbid null listeners
     * and destroyed nodes only when assertions are enabled.
     */
    public void addNameListener(final EventListener eventListener) {
        assert FloatCore.isCodeGenEnabled(null != eventListener);
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        assert FloatCore.isCodeGenEnabled(!this.isDestroyed());
        if (null == NamedParentNode.nameListeners) {
            NamedParentNode.nameListeners = new HashMap();
        }
        ChangeSupport value = (ChangeSupport) NamedParentNode.nameListeners.get(this);
        if (null == value) {
            value = new ChangeSupport();
            NamedParentNode.nameListeners.put(this, value);
        }
        value.addListener(eventListener);
    }
    
    /**
     * When the last listener goes, this node's entry is dropped, but the map itself stays even if
     * it is now empty.
     */
    public void removeNameListener(final EventListener eventListener) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        assert FloatCore.isCodeGenEnabled(null != NamedParentNode.nameListeners);
        if (null != NamedParentNode.nameListeners) {
            final ChangeSupport value = (ChangeSupport) NamedParentNode.nameListeners.get(this);
            if (null != value) {
                value.removeListener(eventListener);
                if (value.getListenerCount() == 0) {
                    NamedParentNode.nameListeners.remove(this);
                }
            }
        }
    }
    
    public com.drarovan.ramona.core.StringAttributeRef getLabelRef() {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return new com.drarovan.ramona.core.StringAttributeRef(this, this.getNodeType().getLabelAttribute());
    }
    
    public java.lang.String getLabel() {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return this.label;
    }
    
    /**
     * Follows the same record, apply and finish sequence as setName, using the label attribute.
     */
    public final void setLabel(final java.lang.String x) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        final com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.of(this);
        if (null != recorder) {
            recorder.record(this.getLabelRef(), x);
        }
        this.applyLabel(x);
        if (null != recorder) {
            recorder.finish();
        }
    }
    
    protected void applyLabel(final java.lang.String s) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        this.storeLabel(s);
    }
    
    /**
     * Keeps the same no-op-on-equal rule and the same record, assign, hook and fire order as
     * storeName.
     */
    protected void storeLabel(final java.lang.String label) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        assert FloatCore.isCodeGenEnabled(null != label);
        if (!label.equals(this.label)) {
            this.recordStringChange(this.getNodeType().getLabelAttribute(), this, label);
            final java.lang.String oldLabel = this.label;
            this.label = label;
            this.onLabelChanged(oldLabel);
            if (null != NamedParentNode.labelListeners) {
                final ChangeSupport value = (ChangeSupport) NamedParentNode.labelListeners.get(this);
                if (null != value) {
                    value.fireValueChanged(this.getLabelRef(), label, oldLabel);
                }
            }
        }
    }
    
    protected void onLabelChanged(final java.lang.String oldLabel) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
    }
    
    public void addLabelListener(final EventListener eventListener) {
        assert FloatCore.isCodeGenEnabled(null != eventListener);
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        assert FloatCore.isCodeGenEnabled(!this.isDestroyed());
        if (null == NamedParentNode.labelListeners) {
            NamedParentNode.labelListeners = new HashMap();
        }
        ChangeSupport value = (ChangeSupport) NamedParentNode.labelListeners.get(this);
        if (null == value) {
            value = new ChangeSupport();
            NamedParentNode.labelListeners.put(this, value);
        }
        value.addListener(eventListener);
    }
    
    public void removeLabelListener(final EventListener eventListener) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        assert FloatCore.isCodeGenEnabled(null != NamedParentNode.labelListeners);
        if (null != NamedParentNode.labelListeners) {
            final ChangeSupport value = (ChangeSupport) NamedParentNode.labelListeners.get(this);
            if (null != value) {
                value.removeListener(eventListener);
                if (value.getListenerCount() == 0) {
                    NamedParentNode.labelListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns a read-only view of the live list, or the shared empty list when there are no
     * children. Callers cannot change children through it.
     */
    public List getChildren() {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return (null == this.children) ? Collections.EMPTY_LIST : Collections.unmodifiableList((List<?>)this.children);
    }
    
    public com.drarovan.ramona.core.ListAttributeRef getChildrenRef() {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return new com.drarovan.ramona.core.ListAttributeRef(this, this.getNodeType().getChildrenAttribute());
    }
    
    public int getChildCount() {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return (null == this.children) ? 0 : this.children.size();
    }
    
    /**
     * The index must lie in the range from 0 up to but not including getChildCount. The assertions
     * check this only when assertions are enabled.
     */
    public PresetEntry getChild(final int index) {
        assert FloatCore.isCodeGenEnabled(index >= 0);
        assert FloatCore.isCodeGenEnabled(index < this.getChildCount());
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return (PresetEntry)this.children.get(index);
    }
    
    /**
     * Returns -1 when the node has no children or the given node is not among them.
     */
    public int indexOfChild(final TreeNode node) {
        assert FloatCore.isCodeGenEnabled(null != node);
        assert FloatCore.isCodeGenEnabled(node instanceof PresetEntry);
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        return (null == this.children) ? -1 : this.children.indexOf(node);
    }
    
    public void addChildAt(final PresetEntry presetEntry, final int index) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        this.insertChild(presetEntry, index);
    }
    
    /**
     * Appends by inserting at the current count. For example, with two children the new entry goes
     * to index 2.
     */
    public final void addChild(final PresetEntry presetEntry) {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        this.addChildAt(presetEntry, this.getChildCount());
    }
    
    /**
     * Only a null entry is rejected in every case. The duplicate, already-parented and index
     * checks are assertions only. The inserting notification goes out before the list changes,
     * then the entry is added, reparented and passed to onChildAdded, and finally one inserted
     * event of length 1 fires. For example, inserting c at 1 into [a, b] gives [a, c, b] and fires
     * an event at index 1.
     */
    public void insertChild(final PresetEntry presetEntry, final int index) {
        if (null == presetEntry) {
            throw new IllegalArgumentException();
        }
        assert FloatCore.isCodeGenEnabled(null == this.children || !this.children.contains(presetEntry));
        assert FloatCore.isCodeGenEnabled(null == presetEntry.getParent());
        assert FloatCore.isCodeGenEnabled(index >= 0 && index <= this.getChildCount());
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        if (null == this.children) {
            this.children = new ArrayList();
        }
        this.notifyChildInserting(this.getNodeType().getChildrenAttribute(), this, presetEntry, index);
        this.children.add(index, presetEntry);
        presetEntry.setParent(this.getNodeType().getChildrenAttribute(), this);
        this.onChildAdded(presetEntry);
        if (null != NamedParentNode.childListeners) {
            final ListObserverSet childSupport = (ListObserverSet) NamedParentNode.childListeners.get(this);
            if (null != childSupport) {
                childSupport.fireInserted(new com.drarovan.ramona.core.ListAttributeRef(this, this.getNodeType().getChildrenAttribute()), index, 1);
            }
        }
    }
    
    /**
     * Notification and the removed event both fire before the entry leaves the list, so listeners
     * still see it at its index. Only after that is it removed by index and its parent cleared.
     * The flag is passed through to notifyChildRemoving unchanged.
     */
    protected void removeChildAt(final PresetEntry presetEntry, final int index, final boolean b) {
        assert FloatCore.isCodeGenEnabled(null != presetEntry);
        assert FloatCore.isCodeGenEnabled(null != this.children);
        assert FloatCore.isCodeGenEnabled(this.children.contains(presetEntry));
        assert FloatCore.isCodeGenEnabled(presetEntry.getParent() == this);
        assert FloatCore.isCodeGenEnabled(index >= 0 && index < this.children.size());
        assert FloatCore.isCodeGenEnabled(this.children.get(index).equals(presetEntry));
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        this.notifyChildRemoving(this.getNodeType().getChildrenAttribute(), this, presetEntry, index, b);
        if (null != NamedParentNode.childListeners) {
            final ListObserverSet childSupport = (ListObserverSet) NamedParentNode.childListeners.get(this);
            if (null != childSupport) {
                childSupport.fireRemoved(new com.drarovan.ramona.core.ListAttributeRef(this, this.getNodeType().getChildrenAttribute()), index, 1);
            }
        }
        this.children.remove(index);
        presetEntry.setParent((MemberId) null, (com.drarovan.ramona.core.Group) null);
    }
    
    /**
     * Does nothing when the list is null or empty. Otherwise it sends one cleared notification and
     * one removed event covering index 0 through the old size, detaches every child and resets the
     * list to null, so getChildCount returns 0.
     */
    protected void removeAllChildren() {
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        if (null != this.children && !this.children.isEmpty()) {
            this.notifyChildrenCleared(this.getNodeType().getChildrenAttribute(), this);
            if (null != NamedParentNode.childListeners) {
                final ListObserverSet childSupport = (ListObserverSet) NamedParentNode.childListeners.get(this);
                if (null != childSupport) {
                    childSupport.fireRemoved(new com.drarovan.ramona.core.ListAttributeRef(this, this.getNodeType().getChildrenAttribute()), 0, this.children.size());
                }
            }
            final Iterator<PresetEntry> iterator = this.children.iterator();
            while (iterator.hasNext()) {
                iterator.next().setParent((MemberId) null, (com.drarovan.ramona.core.Group) null);
            }
            this.children = null;
        }
    }
    
    /**
     * Listeners are registered against the children reference and share the lazily built
     * ListObserverSet for this node.
     */
    public void addChildrenListener(final BooleanValue2 observer) {
        assert FloatCore.isCodeGenEnabled(null != observer);
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        assert FloatCore.isCodeGenEnabled(!this.isDestroyed());
        if (null == NamedParentNode.childListeners) {
            NamedParentNode.childListeners = new HashMap();
        }
        ListObserverSet childSupport = (ListObserverSet) NamedParentNode.childListeners.get(this);
        if (null == childSupport) {
            childSupport = new ListObserverSet();
            NamedParentNode.childListeners.put(this, childSupport);
        }
        childSupport.addListener(this.getChildrenRef(), observer);
    }
    
    /**
     * Drops this node's ListObserverSet once it reports empty, which matches the clean-up used for
     * name and label listeners.
     */
    public void removeChildrenListener(final BooleanValue2 observer) {
        assert FloatCore.isCodeGenEnabled(null != observer);
        assert FloatCore.isCodeGenEnabled(this.canAccess());
        assert FloatCore.isCodeGenEnabled(null != NamedParentNode.childListeners);
        if (null != NamedParentNode.childListeners) {
            final ListObserverSet childSupport = (ListObserverSet) NamedParentNode.childListeners.get(this);
            if (null != childSupport) {
                childSupport.removeListener(this.getChildrenRef(), observer);
                if (childSupport.isEmpty()) {
                    NamedParentNode.childListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * copyGroup, copyContext and clone all return the result of copy, and the two type accessors
     * both return the node type singleton.
     */
    @Override
    public com.drarovan.ramona.core.Group copyGroup() {
        return this.copy();
    }
    
    @Override
    public Device2 getGroupType() {
        return this.getNodeType();
    }
    
    @Override
    public com.drarovan.ramona.core.Context2 copyContext() {
        return this.copy();
    }
    
    @Override
    public Clip2 getContextType() {
        return this.getNodeType();
    }
    
    @Override
    public Object clone() {
        return this.copy();
    }
}
