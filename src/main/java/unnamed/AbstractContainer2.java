/*
 * A container node that keeps an ordered list of child nodes and an active flag. Each insert,
 * removal, clear or activation change is reported first to a sink from the context and then to the
 * listeners registered on this container. Observer and value-listener registries live in two
 * static maps keyed by container instance, so every container shares them. A container's entry is
 * created on its first registration and dropped when its last listener is removed. Most identity
 * accessors forward to getDelegate or getContext, which subclasses supply. getContext throws here,
 * so any change that notifies a sink needs a subclass that overrides it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractContainer2 extends Owner
		implements ContainerNode {
	protected AbstractContainer2() {
		;
	}

	protected final void finishInit() {
		;
	}

	@Override
	public void dispose() {
		// Removes this container's entries from both shared static maps before the base dispose,
		// so the maps stop holding its listener sets once it is disposed.
		assert FloatCore.isCodeGenEnabled(!isLocked());
		if (observers != null) {
			observers.remove(this);
		}
		if (valueListeners != null) {
			valueListeners.remove(this);
		}
		super.dispose();
	}

	public abstract TrackInputBase getDelegate();

	/**
	 * Subclasses must override this. Every method here that reaches an event or activation sink
	 * goes through it, and this base version throws IllegalStateException.
	 */
	public ContainerContext getContext() {
		throw new IllegalStateException();
	}

	public List getChildren() {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		// Returns a read-only view, or the shared empty list when children is null, which is the
		// case before the first insert and after a clear.
		return this.children == null ? Collections.EMPTY_LIST : Collections
				.unmodifiableList(this.children);
	}

	public com.drarovan.ramona.core.ListPropertyRef getLocation() {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		// Builds a new reference on each call, pairing this container with the context's event
		// sink; observers are added and removed under this reference.
		return new com.drarovan.ramona.core.ListPropertyRef(this,
				getContext().getEventSink());
	}

	public int getChildCount() {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		// A null list, before the first insert or after clearChildren, counts as zero children.
		return this.children == null ? 0 : this.children.size();
	}

	/**
	 * The index must lie in 0..getChildCount()-1, and at least one child must have been inserted.
	 */
	public ChildNode getChild(int index) {
		assert FloatCore.isCodeGenEnabled(index >= 0);
		assert FloatCore.isCodeGenEnabled(index < getChildCount());
		assert FloatCore.isCodeGenEnabled(isConsistent());
		return (ChildNode) this.children.get(index);
	}

	public int indexOfChild(HandlerMarker2 child) {
		assert FloatCore.isCodeGenEnabled(child != null);
		assert FloatCore.isCodeGenEnabled(child instanceof ChildNode);
		assert FloatCore.isCodeGenEnabled(isConsistent());
		// Returns -1 both when the child is absent and when no list exists yet.
		return this.children == null ? -1 : this.children.indexOf(child);
	}

	public void insertChild(ChildNode child, int index) {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		doInsertChild(child, index);
	}

	public final void appendChild(ChildNode child) {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		// Inserting at the current count appends at the end. Because this goes through
		// insertChild, a subclass override of insertChild also sees appends.
		insertChild(child, getChildCount());
	}

	public void removeAllChildren() {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		clearChildren();
	}

	public void removeChild(ChildNode child) {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		// The position comes from indexOf, so the child must currently be in the list.
		doRemoveChild(child, this.children.indexOf(child));
	}

	/**
	 * Null is rejected with IllegalArgumentException even when assertions are off. Duplicates and
	 * an index outside 0..count are checked only by assertions. Example: with children [a, b],
	 * inserting c at index 1 gives [a, c, b], and observers hear an insert at 1 with a count of 1.
	 */
	public void doInsertChild(ChildNode child, int index) {
		if (child == null) {
			throw new IllegalArgumentException();
		}
		assert FloatCore.isCodeGenEnabled((this.children == null)
				|| (!this.children.contains(child)));
		assert FloatCore.isCodeGenEnabled((index >= 0)
				&& (index <= getChildCount()));
		assert FloatCore.isCodeGenEnabled(isConsistent());
		if (this.children == null) {
			this.children = new ArrayList();
		}
		// The sink is notified before the add, so it sees the list as it was before the insert.
		notifyInsert(getContext().getEventSink(), this, child, index);

		this.children.add(index, child);
		// Observers are told only after the add, with the index and a count of one.
		if (observers != null) {
			ListObserverSupport lst = (ListObserverSupport) observers
					.get(this);
			if (lst != null) {
				lst.notifyInserted(new com.drarovan.ramona.core.ListPropertyRef(this,
						getContext().getEventSink()), index, 1);
			}
		}
	}

	/**
	 * The child must be the element at index. The sink is told first, then the observers, and only
	 * then is the element removed, so both still see the child in the list.
	 */
	protected void doRemoveChild(ChildNode child, int index) {
		assert FloatCore.isCodeGenEnabled(child != null);
		assert FloatCore.isCodeGenEnabled(this.children != null);
		assert FloatCore.isCodeGenEnabled(this.children.contains(child));
		assert FloatCore.isCodeGenEnabled((index >= 0)
				&& (index < this.children.size()));
		assert FloatCore
				.isCodeGenEnabled(((ChildNode) this.children
						.get(index)).equals(child));
		assert FloatCore.isCodeGenEnabled(isConsistent());
		notifyRemove(getContext().getEventSink(), this, child, index, false);

		if (observers != null) {
			ListObserverSupport lst = (ListObserverSupport) observers
					.get(this);
			if (lst != null) {
				lst.notifyRemoved(new com.drarovan.ramona.core.ListPropertyRef(this,
						getContext().getEventSink()), index, 1);
			}
		}
		this.children.remove(index);
	}

	/**
	 * An absent or empty list sends no notification. Otherwise the sink gets one clearing notice
	 * and observers get one removal covering the whole range (three children give a removal at 0
	 * with count 3). The list is then set to null rather than emptied.
	 */
	protected void clearChildren() {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		if ((this.children != null) && (!this.children.isEmpty())) {
			notifyClearing(getContext().getEventSink(), this);
			if (observers != null) {
				ListObserverSupport lst = (ListObserverSupport) observers
						.get(this);
				if (lst != null) {
					lst.notifyRemoved(new com.drarovan.ramona.core.ListPropertyRef(this,
							getContext().getEventSink()), 0,
							this.children.size());
				}
			}
			this.children = null;
		}
	}

	/**
	 * Creates the shared map and this container's ListObserverSupport on first use. The observer
	 * is stored under a new location reference, which needs getContext to work.
	 */
	public void addObserver(BooleanValue2 observer) {
		assert FloatCore.isCodeGenEnabled(observer != null);
		assert FloatCore.isCodeGenEnabled(isConsistent());
		assert FloatCore.isCodeGenEnabled(!isLocked());
		if (observers == null) {
			observers = new HashMap();
		}
		ListObserverSupport lst = (ListObserverSupport) observers.get(this);
		if (lst == null) {
			lst = new ListObserverSupport();
			observers.put(this, lst);
		}
		lst.add(getLocation(), observer);
	}

	public void removeObserver(BooleanValue2 observer) {
		assert FloatCore.isCodeGenEnabled(observer != null);
		assert FloatCore.isCodeGenEnabled(isConsistent());
		assert FloatCore.isCodeGenEnabled(observers != null);
		// With assertions off, removing when no registry exists does nothing. When the last
		// observer goes, this container's entry is removed from the shared map.
		if (observers != null) {
			ListObserverSupport lst = (ListObserverSupport) observers
					.get(this);
			if (lst != null) {
				lst.remove(getLocation(), observer);
				if (lst.isEmpty()) {
					observers.remove(this);
				}
			}
		}
	}

	public com.drarovan.ramona.core.ValueEvent getValueRef() {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		// Creates a new reference bound to the activation sink; it serves as the source of
		// value-change events.
		return new com.drarovan.ramona.core.ValueEvent(this,
				getContext().getActivationSink());
	}

	@Override
	public boolean isActive() {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		return this.active;
	}

	public void setActive(boolean value) {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		setActiveInternal(value);
	}

	/**
	 * Setting the current value returns at once with no notification. Otherwise the order is
	 * activation sink, field update, onActiveChanged with the old value, then value listeners.
	 * Example: false to true tells the sink true, sets the field, passes false to the hook, and
	 * fires (true, false) to the listeners.
	 */
	protected void setActiveInternal(boolean value) {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		if (value == this.active) {
			return;
		}
		notifyActive(getContext().getActivationSink(), this, value);
		boolean old = this.active;
		this.active = value;
		onActiveChanged(old);
		if (valueListeners != null) {
			ChangeSupport l = (ChangeSupport) valueListeners
					.get(this);
			if (l != null) {
				l.fireValueChanged(getValueRef(), value, old);
			}
		}
	}

	/**
	 * Subclass hook run after the field has changed and before value listeners fire; the base
	 * version only asserts consistency.
	 */
	protected void onActiveChanged(boolean old) {
		assert FloatCore.isCodeGenEnabled(isConsistent());
	}

	/**
	 * Uses the same lazy creation as addObserver, on the second static map, and requires the
	 * container to be unlocked.
	 */
	public void addValueListener(EventListener listener) {
		assert FloatCore.isCodeGenEnabled(listener != null);
		assert FloatCore.isCodeGenEnabled(isConsistent());
		assert FloatCore.isCodeGenEnabled(!isLocked());
		if (valueListeners == null) {
			valueListeners = new HashMap();
		}
		ChangeSupport l = (ChangeSupport) valueListeners
				.get(this);
		if (l == null) {
			l = new ChangeSupport();
			valueListeners.put(this, l);
		}
		l.addListener(listener);
	}

	public void removeValueListener(EventListener listener) {
		assert FloatCore.isCodeGenEnabled(isConsistent());
		assert FloatCore.isCodeGenEnabled(valueListeners != null);
		// Drops this container's entry from the shared map once its listener count reaches zero.
		if (valueListeners != null) {
			ChangeSupport l = (ChangeSupport) valueListeners
					.get(this);
			if (l != null) {
				l.removeListener(listener);
				if (l.getListenerCount() == 0) {
					valueListeners.remove(this);
				}
			}
		}
	}

	/**
	 * The host, device, event context and state context all resolve to getContext. The owner,
	 * core, base object, group and clone resolve to getDelegate, so clone returns the delegate,
	 * not a copy.
	 */
	@Override
	public Host getHost() {
		return getContext();
	}

	@Override
	public Owner getOwner() {
		return getDelegate();
	}

	@Override
	public Device2 getDevice() {
		return getContext();
	}

	@Override
	public com.drarovan.ramona.core.Context2 asCore() {
		return getDelegate();
	}

	@Override
	public Track4 getEventContext() {
		return getContext();
	}

	@Override
	public BaseObject asBaseObject() {
		return getDelegate();
	}

	@Override
	public com.drarovan.ramona.core.Group toGroup() {
		return getDelegate();
	}

	@Override
	public Clip2 getStateContext() {
		return getContext();
	}

	@Override
	public Object clone() {
		return getDelegate();
	}

	@Override
	public HandlerMarker2 getChildAt(int i) {
		return getChild(i);
	}

	/**
	 * Created lazily as an ArrayList of ChildNode elements; null means there are no children.
	 */
	protected List children;
	// listener lists are kept in shared maps keyed by container instance
  private static HashMap observers;
	/**
	 * Starts false. Within this class only setActiveInternal writes it, which keeps the
	 * notifications in step with the field.
	 */
	protected boolean active = false;
  /**
   * A static map from each container to its ChangeSupport, shared by all instances.
   */
  private static HashMap valueListeners;

	/** The name the container was set up with. */
	private String containerName;

	/** Sets the container up under its name. */
	protected void initContainer(String name) {
		this.containerName = name;
	}

	/** A tree item is inserted as the child it is (the tree items' name for the insert). */
	public void doInsertChild(TreeItem child, int index) {
		// The cast throws ClassCastException for a tree item that is not a ChildNode.
		doInsertChild((ChildNode) child, index);
	}

	/**
	 * Forwards removals the same way. The item must be a ChildNode located at index, as
	 * doRemoveChild requires.
	 */
	protected void doRemoveChild(TreeItem child, int index) {
		doRemoveChild((ChildNode) child, index);
	}

	/** The document the container belongs to, or null while it is in none. */
	public Object getOwnerDocument() {
		return findAncestor(com.drarovan.flt.document.core.iface.ProjectDocument.class);
	}

	@Override
	public void attach(Object key, com.drarovan.ramona.core.Group parent) {
		// The base attach runs first, so onParentSet sees the container already attached.
		super.attach(key, parent);
		onParentSet(parent);
	}

	/** Called once the container is attached to a parent, or detached (null). */
	protected void onParentSet(com.drarovan.ramona.core.Group parent) {
	}

	/** True when the project is the container's parent or one of its ancestors. */
	protected boolean isPartOf(Project project) {
		// Walks upward from the direct parent, comparing by identity. The container itself is not
		// counted. Example: with parent track T whose parent is project P, isPartOf(P) is true on
		// the second step.
		for (com.drarovan.ramona.core.Group group = getParent(); group != null; group = group.getParent()) {
			if (group == project) {
				return true;
			}
		}
		return false;
	}

	public abstract InputSource getInputSource(Project project);

	public abstract InputSource getInputSource(Track2 caller, ChannelSelector selector);
}
