/*
 * Keeps a short integer value inside the range 1 to 10000 and answers many interface getters, each
 * of which returns either the shared ObjectFactory instance or this object wrapped by that
 * factory. A value change flows from setValue, which records it in an undo scope when one is open,
 * through clampAndSet to applyValue. applyValue notifies the factory's proxy factory, stores the
 * value, calls the onValueChanged hook and fires this instance's ChangeSupport. Listeners live in
 * one static map keyed by instance, which is created lazily and drops an instance's entry when it
 * is disposed or loses its last listener.
 */
package unnamed;

import com.drarovan.ramona.core.CoreObject;

import java.util.HashMap;

public abstract class AbstractBoundedParameter extends BaseComponent implements ParameterAccess {
  /**
   * Shared by all instances. It maps each parameter to its ChangeSupport and stays null until the
   * first addListener call.
   */
  private static HashMap listeners;
  /**
   * Starts at 32, inside the 1..10000 range that applyValue asserts. A short holds every value in
   * that range, since 10000 is below 32767.
   */
  protected short value = 32;
  
  protected AbstractBoundedParameter() {
  }

  protected final void init() {
  }

  /**
   * Drops this instance's listener entry before the base dispose, so the static map no longer
   * references a disposed parameter.
   */
  @Override
  public void dispose() {
    assert Assertions.check(!isFrozen());
    if (listeners != null) 
      listeners.remove(this);
    super.dispose();
  }

  @Override
  public com.drarovan.ramona.core.Context2 getCore() {
    return getCoreRef();
  }
  
  @Override
  public CoreObject getCoreObject() {
    return getCoreRef();
  }
  
  @Override
  public DetectorBase getModule() {
    return getFactory();
  }

  @Override
  public TextContext getBaseModule() {
    return getFactory();
  }
  
  @Override
  public ContextAlt getModuleRef() {
    return getFactory();
  }

  /**
   * Every module-side getter returns this one shared factory, so they all yield the same object no
   * matter which instance is asked.
   */
  public ObjectFactory getFactory() {
    return ObjectFactory.instance;
  }
  

  /**
   * The shared factory wraps this object, seen as a core Context2, and the result is cast to
   * SourceAlt. All core-side getters and clone return this wrapper.
   */
  public SourceAlt getCoreRef() {
    return (SourceAlt) ObjectFactory.instance.wrap((com.drarovan.ramona.core.Context2) this);
  }
  @Override
  public TextContext getModuleHandle() {
    return getFactory();
  }
  @Override
  public BaseHandle getCoreHandle() {
    return getCoreRef();
  }
  @Override
  public ModuleContext getModuleAccess() {
    return getFactory();
  }
  @Override
  public ParameterInfo getCoreAccess() {
    return getCoreRef();
  }
  
  /**
   * Each call builds a new proxy. setValue passes one to the undo record and applyValue passes
   * another to listeners.
   */
  public com.drarovan.ramona.core.ParameterProxy createProxy() {
    assert Assertions.check(isValidState());
    return new com.drarovan.ramona.core.ParameterProxy(this, getFactory().getProxyFactory());
  }

  @Override
  public BaseComponent getBase() {
    return getCoreRef();
  }

  @Override
  public com.drarovan.ramona.core.Group getCoreItem() {
    return getCoreRef();
  }

  @Override
  public FactoryContext getModuleItem() {
    return getFactory();
  }

   
  public int getValue() {
    assert Assertions.check(isValidState());
    return this.value;
  }
  
  public final void setValue(int value) {
    assert Assertions.check(isValidState());
    // The scope may be null. In that case the value is applied without an undo record, and nothing
    // needs ending.
    com.drarovan.ramona.core.UndoScope cscope = com.drarovan.ramona.core.UndoScope.begin(this);
    // Records the requested value before clamping, so an out-of-range request is stored unclamped.
    // The scope is ended only after the change is applied.
    if (cscope != null)
      cscope.record(createProxy(), Integer.valueOf(value));
    clampAndSet(value);
    if (cscope != null)
      cscope.end();
  }

  protected void clampAndSet(int value) {
    assert Assertions.check(isValidState());
    assert Assertions.check(isValidState());
    // Clamps the value, so 0 becomes 1 and 20000 becomes 10000, and applyValue's range assertions
    // then hold.
    value = Math.min(Math.max(value, 1), 10000);
    applyValue(value);
  }

  /**
   * Returns the wrapped core reference rather than a copy of this object.
   */
  @Override
  public Object clone() {
    return getCoreRef();
  }
  
  protected void applyValue(int value) {
    assert Assertions.check(value >= 1);
    assert Assertions.check(value <= 10000);
    assert Assertions.check(isValidState());
    // An unchanged value returns here, so no notification, hook call or listener event happens for
    // it.
    if (value == this.value) {
      return;
    }
    // The factory-level notification runs while the field still holds the old value. The hook and
    // the listeners run after the store.
    notifyChange(getFactory().getProxyFactory(), this, value);
    int old = this.value;
    this.value = (short) value;
    // The hook gets the previous value, and the field already holds the new one.
    onValueChanged(old);
    if (listeners != null) {
      // Only instances with at least one registered listener have an entry.
      ChangeSupport cs = (ChangeSupport) listeners.get((Object) this);
      if (cs != null)
        cs.fireValueChanged(createProxy(), value, old);
    }
  }
  
  protected void onValueChanged(int old) {
    assert Assertions.check(isValidState());
  }
  

  public void addListener(EventListener p) {
    assert Assertions.check(p != null);
    assert Assertions.check(isValidState());
    assert Assertions.check(!isFrozen());
    // The map and each instance's ChangeSupport are created on first use.
    if (listeners == null)
      listeners = new HashMap();
    ChangeSupport cs = (ChangeSupport) listeners.get((Object) this);
    if (cs == null) {
      cs = new ChangeSupport();
      listeners.put((Object)this, cs);
    }
    cs.addListener(p);
  }

  public void removeListener(EventListener p) {
    assert Assertions.check(isValidState());
    assert Assertions.check(listeners != null);
    // When assertions are disabled, removing before any listener was ever added does nothing.
    if (listeners == null)
      return;
    ChangeSupport cs = (ChangeSupport) listeners.get((Object) this);
    if (cs == null)
      return;
    cs.removeListener(p);
    // Removes an emptied support, so the map keeps entries only for instances that still have
    // listeners.
    if (cs.getListenerCount() == 0)
      listeners.remove((Object) this);
  }
}
