/*
 * Keeps a container's ordered list of child windows, a single source object and an active flag,
 * and reports changes to each of them. The source and child mutators update the field and then
 * attach or detach the affected object, using a key from the shared ContextRegistry. Source and
 * active changes then call an overridable hook and fire listeners. Listeners live in three static
 * maps keyed by the container. Each map is created on the first registration by any instance, and
 * a container's entries are dropped in dispose.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractContainer extends com.drarovan.ramona.core.Group implements ContainerElement {
  
  /**
   * Set through setOwner, which asserts a non-null list.
   */
  protected TrackList owner;
  
  // Listener registries are shared by all instances and keyed by the container.
  private static HashMap valueListeners;
  
  /**
   * Replaced only through setSource, which ignores a value equal to the current one.
   */
  protected ChainAttributeOwner source;
  
  private static HashMap childListeners;
  
  /**
   * Created lazily by insertChild and set back to null by removeAllChildren, so null means no
   * children; every reader treats null as an empty list.
   */
  protected List children;
  
  private static HashMap activeListeners;
  
  /**
   * Changed only through setActive, which fires only when the value differs.
   */
  protected boolean active = false;
  
  protected AbstractContainer() {}
  
  protected final void setOwner(TrackList trackList) {
    assert Assertions2.check(trackList != null);
    owner = trackList;
  }
  
  @Override
  public void dispose() {
    // Asserts that no notification is running, then removes this container's entries from all
    // three shared registries so the static maps stop referencing it.
    assert Assertions2.check(!isNotifying());
    if (valueListeners != null) {
      valueListeners.remove(this);
    }
    if (childListeners != null) {
      childListeners.remove(this);
    }
    if (activeListeners != null) {
      activeListeners.remove(this);
    }
    super.dispose();
  }
  
  public ChainSlots toHandle() {
    // Resolves this container through the shared ContextRegistry; the cast to ChainSlots throws
    // ClassCastException unless the concrete subclass implements it.
    return (ChainSlots) ContextRegistry.INSTANCE.resolve((ChainSlots) this);
  }
  
  public ContextRegistry getContext() {
    return ContextRegistry.INSTANCE;
  }
  
  public TrackList getOwner() {
    return owner;
  }
  
  public ChainAttributeOwner getSource() {
    assert Assertions2.check(isValidThread());
    return source;
  }
  
  public com.drarovan.ramona.core.Reference newValueRef() {
    assert Assertions2.check(isValidThread());
    // Each call builds a new Reference pairing this container with the registry's value key, the
    // same pair that setSource passes when firing value events.
    return new com.drarovan.ramona.core.Reference(this, getContext().getValueKey());
  }
  
  public void setSourceRef(SourceRef element) {
    assert Assertions2.check(isValidThread());
    assert Assertions2.check((element == null)
        || (element instanceof ChainAttributeOwner));
    assert Assertions2.check(isValidThread());
    setSource((ChainAttributeOwner) element);
  }
  
  protected void setSource(ChainAttributeOwner chainAttributeOwner) {
    assert (chainAttributeOwner == null)
        || (chainAttributeOwner instanceof ChainAttributeOwner);
    assert isValidThread();
    // Only in STRONG storage mode are the new source attached and the old one detached; otherwise
    // only the field, the hook and the listeners see the change.
    boolean strong = getContext().getValueKey().getStorageMode() == StorageMode.STRONG;
    // Proceeds only on a real change: null to non-null, or a non-null source not equal to the new
    // value (including a change to null). Setting null on a null source does nothing.
    if (((source == null) && (chainAttributeOwner != null))
        || ((source != null) && (!source.equals(chainAttributeOwner)))) {
      ChainAttributeOwner old = source;
      source = chainAttributeOwner;
      if ((chainAttributeOwner != null) && (strong)) {
        chainAttributeOwner.attach(getContext().getValueKey(), this);
        attachSource(chainAttributeOwner);
      }
      // The hook runs after the field is set, so subclasses read the new source from the field and
      // get the previous one as the argument.
      onSourceChanged(old);
      if (valueListeners != null) {
        ListenerSupport listenerSupport = (ListenerSupport) valueListeners.get(this);
        if (listenerSupport != null) {
          listenerSupport.fireValueChanged(
              new com.drarovan.ramona.core.Reference(this, getContext().getValueKey()), chainAttributeOwner, old);
        }
      }
      // The old source is detached last, after listeners have received both the new and the old
      // value.
      if ((old != null) && (strong)) {
        old.attach(null, null);
      }
    }
  }
  
  protected void onSourceChanged(ChainAttributeOwner old) {
    assert Assertions2.check(isValidThread());
  }
  
  public void addValueListener(EventListener l) {
    assert Assertions2.check(l != null);
    assert Assertions2.check(isValidThread());
    assert Assertions2.check(!isNotifying());
    // The shared map is created on the first registration by any container.
    if (valueListeners == null) {
      valueListeners = new HashMap();
    }
    ListenerSupport listenerSupport = (ListenerSupport) valueListeners.get(this);
    if (listenerSupport == null) {
      // One ListenerSupport per container holds that container's value listeners.
      valueListeners.put(this, listenerSupport = new ListenerSupport());
    }
    listenerSupport.addListener(l);
  }
  
  public void removeValueListener(EventListener l) {
    assert Assertions2.check(l != null);
    assert Assertions2.check(isValidThread());
    assert Assertions2.check(valueListeners != null);
    if (valueListeners != null) {
      ListenerSupport listenerSupport = (ListenerSupport) valueListeners.get(this);
      if (listenerSupport != null) {
        listenerSupport.removeListener(l);
        // The emptied entry is removed, so later changes find no support and fire nothing.
        if (listenerSupport.getListenerCount() == 0) {
          valueListeners.remove(this);
        }
      }
    }
  }
  
  public List getChildren() {
    assert Assertions2.check(isValidThread());
    // Returns a read-only view of the live list, or the shared empty list when no child was ever
    // added or removeAllChildren has run.
    return children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children);
  }
  
  public com.drarovan.ramona.core.ChildRef newChildRef() {
    assert Assertions2.check(isValidThread());
    return new com.drarovan.ramona.core.ChildRef(this, getContext().getChildKey());
  }
  
  public int getChildCount() {
    assert Assertions2.check(isValidThread());
    return children == null ? 0 : children.size();
  }
  
  /**
   * The index must lie between 0 and getChildCount() minus one; the cast relies on insertChild
   * taking only MainWindow children.
   */
  public MainWindow getChild(int i) {
    assert Assertions2.check(i >= 0);
    assert Assertions2.check(i < getChildCount());
    assert Assertions2.check(isValidThread());
    return (MainWindow) children.get(i);
  }
  
  public int indexOfChild(ChildElement e) {
    assert Assertions2.check(e != null);
    assert Assertions2.check(e instanceof MainWindow);
    assert Assertions2.check(isValidThread());
    // Returns -1 when the list doesn't exist or doesn't hold the child.
    return children == null ? -1 : children.indexOf(e);
  }
  
  public void addChildAt(MainWindow mainWindow, int index) {
    assert Assertions2.check(isValidThread());
    insertChild(mainWindow, index);
  }
  
  public final void addChild(MainWindow mainWindow) {
    assert Assertions2.check(isValidThread());
    // Appends: with three children the index passed is 3, one past the last.
    addChildAt(mainWindow, getChildCount());
  }
  
  public void insertChild(MainWindow mainWindow, int index) {
    // This check holds even with assertions off: a null child throws IllegalArgumentException
    // before any state changes.
    if (mainWindow == null) {
      throw new IllegalArgumentException();
    }
    assert Assertions2.check((children == null)
        || (!children.contains(mainWindow)));
    // The child must not already have a parent, so it has to be removed from its previous
    // container first.
    assert Assertions2.check(mainWindow.getParent() == null);
    // The index may equal the count, which appends.
    assert Assertions2.check((index >= 0) && (index <= getChildCount()));
    assert Assertions2.check(isValidThread());
    if (children == null) {
      children = new ArrayList();
    } 
    // The pre-insertion notice goes out before the list changes, so receivers see the old list;
    // the inserted event below fires only after the child is added and attached.
    notifyInserting(getContext().getChildKey(), this, mainWindow, index);
    children.add(index, mainWindow);
    mainWindow.attach(getContext().getChildKey(), this);
    attachSource(mainWindow);
    if (childListeners != null) {
      ChildListenerMap childListenerMap = (ChildListenerMap) childListeners.get(this);
      if (childListenerMap != null) {
        // Reports one child inserted at the given index.
        childListenerMap.notifyInserted(new com.drarovan.ramona.core.ChildRef(this, getContext().getChildKey()), index, 1);
      }
    }
  }
  
  protected void removeChildAt(MainWindow mainWindow, int index, boolean finish) {
    assert Assertions2.check(mainWindow != null);
    assert Assertions2.check(children != null);
    assert Assertions2.check(children.contains(mainWindow));
    // The child and its position must both match: its parent is this container and
    // children.get(index) equals it.
    assert Assertions2.check(mainWindow.getParentObject() == this);
    assert Assertions2.check((index >= 0) && (index < children.size()));
    assert Assertions2.check(((MainWindow) children.get(index)).equals(mainWindow));
    assert Assertions2.check(isValidThread());
    // Both notices fire before the child leaves the list, so listeners still find it at the index;
    // the child is detached only after it is removed.
    notifyRemoving(getContext().getChildKey(), this, mainWindow, index, finish);
    if (childListeners != null) {
      ChildListenerMap childListenerMap = (ChildListenerMap) childListeners.get(this);
      if (childListenerMap != null) {
        childListenerMap.notifyRemoved(new com.drarovan.ramona.core.ChildRef(this, getContext().getChildKey()), index, 1);
      }
    }
    children.remove(index);
    mainWindow.attach(null, null);
  }
  
  protected void removeAllChildren() {
    assert Assertions2.check(isValidThread());
    if ((children == null) || (children.isEmpty())) {
      return;
    } 
    if (childListeners != null) {
      ChildListenerMap childListenerMap = (ChildListenerMap) childListeners.get(this);
      if (childListenerMap != null) {
        // A single event covers the whole range: with four children it reports index 0 and count
        // 4, before any child is detached.
        childListenerMap.notifyRemoved(new com.drarovan.ramona.core.ChildRef(this, getContext().getChildKey()), 0, children.size());
      }
    }
    Iterator iterator = children.iterator();
    while (iterator.hasNext()) {
      MainWindow mainWindow = (MainWindow) iterator.next();
      mainWindow.attach(null, null);
    } 
    // The list is dropped rather than cleared, so getChildCount returns 0 and the next insert
    // creates a new list.
    children = null;
  }
  
  public void addChildListener(BooleanValue2 l) {
    assert Assertions2.check(l != null);
    assert Assertions2.check(isValidThread());
    assert Assertions2.check(!isNotifying());
    if (childListeners == null) {
      childListeners = new HashMap();
    }
    ChildListenerMap childListenerMap = (ChildListenerMap) childListeners.get(this);
    if (childListenerMap == null) {
      childListenerMap = new ChildListenerMap();
      childListeners.put(this, childListenerMap);
    }
    // Each registration is stored with a fresh ChildRef for this container.
    childListenerMap.add(newChildRef(), l);
  }
  
  public void removeChildListener(BooleanValue2 l) {
    assert Assertions2.check(l != null);
    assert Assertions2.check(isValidThread());
    assert Assertions2.check(childListeners != null);
    if (childListeners != null) {
      ChildListenerMap childListenerMap = (ChildListenerMap) childListeners.get(this);
      if (childListenerMap != null) {
        // Removal also passes a fresh ChildRef; the container's entry is dropped once its map is
        // empty.
        childListenerMap.remove(newChildRef(), l);
        if (childListenerMap.isEmpty()) {
          childListeners.remove(this);
        }
      }
    }
  }
  
  public com.drarovan.ramona.core.BooleanReference newActiveRef() {
    assert Assertions2.check(isValidThread());
    return new com.drarovan.ramona.core.BooleanReference(this, getContext().getActiveKey());
  }
  
  public boolean isActive() {
    assert Assertions2.check(isValidThread());
    return active;
  }
  
  protected void setActive(boolean b) {
    assert isValidThread();
    // Setting the same value does nothing: no hook runs and no event fires.
    if (b != active) {
      boolean old = active;
      active = b;
      onActiveChanged(old);
      if (activeListeners != null) {
        ListenerSupport listenerSupport = (ListenerSupport) activeListeners.get(this);
        if (listenerSupport != null) {
          // Listeners receive boxed Boolean constants for the new and the old flag.
          listenerSupport.fireValueChanged(newActiveRef(),
              b ? Boolean.TRUE : Boolean.FALSE,
              old ? Boolean.TRUE : Boolean.FALSE);
        }
      }
    }
  }
  
  protected void onActiveChanged(boolean wasActive) {
    assert Assertions2.check(isValidThread());
  }
  
  public void addActiveListener(EventListener l) {
    assert Assertions2.check(l != null);
    assert Assertions2.check(isValidThread());
    assert Assertions2.check(!isNotifying());
    if (activeListeners == null) {
      activeListeners = new HashMap();
    }
    ListenerSupport listenerSupport = (ListenerSupport) activeListeners.get(this);
    if (listenerSupport == null) {
      listenerSupport = new ListenerSupport();
      activeListeners.put(this, listenerSupport);
    }
    listenerSupport.addListener(l);
  }
  
  public void removeActiveListener(EventListener l) {
    assert Assertions2.check(isValidThread());
    assert Assertions2.check(activeListeners != null);
    if (activeListeners != null) {
      ListenerSupport listenerSupport = (ListenerSupport) activeListeners.get(this);
      if (listenerSupport != null) {
        listenerSupport.removeListener(l);
        if (listenerSupport.getListenerCount() == 0) {
          activeListeners.remove(this);
        }
      }
    }
  }
  
  @Override
  public com.drarovan.ramona.core.Group asGroup() {
    return toHandle();
  }
  
  @Override
  public TextContext getContextType() {
    return getContext();
  }
  
  @Override
  public com.drarovan.ramona.core.Context2 asContext() {
    return toHandle();
  }
  
  @Override
  public ModelContext getMeta() {
    return getContext();
  }
  
  @Override
  public Object clone() {
    // Returns the toHandle result, as asGroup and asContext do.
    return toHandle();
  }

  // Hooks its subclass overrides.

  /** Fills the new container; the base ends its set-up, and the subclass adds its children. */
  public void populate()
  {
    finishCreation();
  }
}
