/*
 * Ties a widget to an optional NoteSequence and gives it a cached expression context. When the
 * widget is attached, onAttach runs for the stored sequence. On detach, onDetach runs and the
 * field is cleared, and that field is what isRegistered tests. The expression context is built on
 * first use and binds "note_sequence" to a new typed reference. Descriptor getters return
 * getModelRef(), which throws unless overridden, and copy methods return asCore().
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.EvalContext;

import unnamed.NoteSequence;
import unnamed.NoteSequenceWidgetApi;
import unnamed.Component;
import unnamed.ComponentClass;
import unnamed.EditableWidget;
import unnamed.EditableWidgetClass;
import unnamed.ModelWidget;
import unnamed.ModelWidgetClass;
import unnamed.ContainerWidget;
import unnamed.ContainerWidgetClass;
import unnamed.Widget;
import unnamed.WidgetClass;
import unnamed.ModelObjectClass;
import unnamed.GroupClass;
import unnamed.Invariants;

public abstract class AbstractNoteSequenceWidget extends DetailControlState implements NoteSequenceWidgetApi
{

  protected AbstractNoteSequenceWidget()
  {
  }

  public NoteCoreClass getModelRef()
  {
    // createSequence and every get...Class method call this, so they all throw
    // IllegalStateException until a subclass overrides it.
    throw new IllegalStateException();
  }

  /**
   * Null means unregistered. The invariant check requires it to be non-null whenever the widget is
   * active.
   */
  protected NoteSequence sequence = null;

  /**
   * Stores the sequence without calling onAttach. If it is set after onAttached has run, the hook
   * is not called for it.
   */
  protected final void setSequence(NoteSequence seq)
  {
    sequence = seq;
  }

  @Override
  public void onAttached()
  {
    super.onAttached();

    // onAttach runs only when a sequence was set before attachment.
    if (sequence != null)
      onAttach(sequence);
  }

  @Override
  public void detach()
  {
    // Detaching a locked widget fails this assertion when assertions are enabled.
    assert Invariants.check(! isLocked());

    if (sequence != null) {
      // The hook runs before the field is cleared so that it still receives the sequence. Clearing
      // it makes isRegistered false before super.detach runs.
      onDetach(sequence);
      sequence = null;
    }

    super.detach();
  }

  /**
   * The default hooks only assert a non-null argument. Subclasses override them to react.
   */
  protected void onAttach(NoteSequence seq)
  {
    assert seq != null;
  }

  protected void onDetach(NoteSequence seq)
  {
    assert seq != null;
  }

  @Override
  public com.drarovan.ramona.core.ObjectReference createReference()
  {
    return createSequence();
  }

  public com.drarovan.ramona.core.TypedObjectReference createSequence()
  {
    // Fails when no sequence is held. Each call builds a new reference with new state from
    // getModelRef(), so two calls never return the same object.
    assert Invariants.check(isRegistered());
    return new com.drarovan.ramona.core.TypedObjectReference(this, getModelRef().createState());
  }

  public NoteSequence getSequence()
  {
    return sequence;
  }

  @Override
  public boolean hasExpressionContext()
  {
    return true;
  }

  public abstract NoteCore asCore();

  /**
   * Null until the first getExpressionContext call, and set back to null by
   * invalidateExpressionContext.
   */
  private EvalContext expressionContext;

  @Override
  public EvalContext getExpressionContext()
  {
    assert isReady();
    assert hasExpressionContext();

    // Built once and reused until invalidated.
    if (expressionContext == null)
      expressionContext = createExpressionContext();
    return expressionContext;
  }

  @Override
  protected void invalidateExpressionContext()
  {
    assert hasExpressionContext();
    super.invalidateExpressionContext();
    // Cleared after the superclass invalidation, so the next getExpressionContext rebuilds it.
    expressionContext = null;
  }

  @Override
  protected void populateExpressionContext(EvalContext context)
  {
    super.populateExpressionContext(context);
    // Calls createSequence, so populating the context needs a registered widget and a working
    // getModelRef.
    context.bind("note_sequence", createSequence());
  }

  @Override
  public void checkInvariants() throws InvariantFailedException
  {
    super.checkInvariants();

    assert Invariants.check(isActive() ? getSequence() != null : true);
  }

  @Override
  public DetailControlStateClass getDetailControlStateClass()
  {
    return getModelRef();
  }

  @Override
  public DetailControlState copyDetailControlState()
  {
    return asCore();
  }

  @Override
  public ModelObjectClass getModelObjectClass()
  {
    return getModelRef();
  }

  @Override
  public com.drarovan.ramona.core.ModelObject copyModelObject()
  {
    return asCore();
  }

  @Override
  public EditableWidgetClass getEditableWidgetClass()
  {
    return getModelRef();
  }

  @Override
  public EditableWidget copyEditableWidget()
  {
    return asCore();
  }

  @Override
  public ModelWidgetClass getModelWidgetClass()
  {
    return getModelRef();
  }

  @Override
  public ModelWidget copyModelWidget()
  {
    return asCore();
  }

  @Override
  public ContainerWidgetClass getContainerWidgetClass()
  {
    return getModelRef();
  }

  @Override
  public ContainerWidget copyContainerWidget()
  {
    return asCore();
  }

  @Override
  public WidgetClass getWidgetClass()
  {
    return getModelRef();
  }

  @Override
  public Widget copyWidget()
  {
    return asCore();
  }

  @Override
  public ComponentClass getComponentClass()
  {
    return getModelRef();
  }

  @Override
  public Component copyComponent()
  {
    return asCore();
  }

  @Override
  public com.drarovan.ramona.core.Group copyGroup()
  {
    return asCore();
  }

  @Override
  public GroupClass getGroupClass()
  {
    return getModelRef();
  }

  @Override
  public Object clone()
  {
    // Returns asCore() instead of calling Object.clone.
    return asCore();
  }

  /** Whether the widget is registered with a sequence: from the attach that sets it until detach. */
  public boolean isRegistered()
  {
    return sequence != null;
  }
}
