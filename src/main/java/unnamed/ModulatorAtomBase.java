/*
 * Abstract base view that holds a ModulatorAtom. afterCreate calls onAtomAttached and dispose
 * calls onAtomDetached, so subclasses must set the atom before afterCreate. It evaluates
 * expressions through an EvalContext that is cached until reset and holds an "atom" reference to
 * this view. Its facet accessors return either the ModulationRegistry singleton or the panel that
 * the registry looks up for this view. While attached, the view must hold an atom, and validate
 * asserts so.
 */
package unnamed;

import com.drarovan.ramona.core.AtomReference;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectReference;
import com.drarovan.ramona.expression.eval.EvalContext;

public abstract class ModulatorAtomBase
    extends PaddedBox
    implements ModulatorAtomFacets
{

  /**
   * Null until setAtom; cleared again by dispose.
   */
  protected ModulatorAtom atom;
  /**
   * Built on the first getEvalContext call and reused until resetEvalContext drops it.
   */
  private EvalContext evalContext;

  protected ModulatorAtomBase()
  {
    super();
  }

  /**
   * Setting the atom triggers no hook; onAtomAttached fires later, in afterCreate.
   */
  protected final void setAtom(ModulatorAtom atom)
  {
    assert Assertions2.check(atom != null);
    this.atom = atom;
  }

  @Override
  public void afterCreate()
  {
    super.afterCreate();
    // The attach hook fires only if an atom was set before afterCreate.
    if (atom != null) onAtomAttached(atom);
  }

  @Override
  public void dispose()
  {
    assert Assertions2.check(!isDisposed());
    // The detach hook runs before super.dispose, while the view is still whole; the atom is then
    // cleared.
    if (atom != null)
    {
      onAtomDetached(atom);
      atom = null;
    }
    super.dispose();
  }

  public ModulationTargetPanel getModulationTarget()
  {
    // The cast requires this view to be a ModulationTargetPanel; any other subclass gets a
    // ClassCastException here.
    return (ModulationTargetPanel) ModulationRegistry.INSTANCE.lookup((Context2) (ModulationTargetPanel) this);
  }

  public ModulationRegistry getFactory()
  {
    return ModulationRegistry.INSTANCE;
  }

  @Override
  public ObjectReference getReference()
  {
    return createAtomRef();
  }

  protected void onAtomAttached(ModulatorAtom atom)
  {
    assert atom != null;
  }

  protected void onAtomDetached(ModulatorAtom atom)
  {
    assert atom != null;
  }

  public ModulatorAtom getAtom()
  {
    return atom;
  }

  public AtomReference createAtomRef()
  {
    // Requires the view to be attached; populateEvalContext calls this, so contexts are filled
    // only while attached.
    assert Assertions2.check(isAttached());
    return new AtomReference(this, getFactory().getId());
  }

  @Override
  public boolean supportsEvaluation()
  {
    return true;
  }

  @Override
  public EvalContext getEvalContext()
  {
    assert hasContext();
    assert supportsEvaluation();
    // Created once and cached, so later calls return the same context until resetEvalContext.
    if (evalContext == null)
    {
      evalContext = createEvalContext();
    }
    return evalContext;
  }

  @Override
  protected void resetEvalContext()
  {
    assert supportsEvaluation();
    // The parent resets first; clearing the cache makes the next getEvalContext build and fill a
    // new context.
    super.resetEvalContext();
    evalContext = null;
  }

  @Override
  protected void populateEvalContext(EvalContext context)
  {
    super.populateEvalContext(context);
    // A new reference to this view is stored as "atom" each time a context is filled; expressions
    // such as the target panel's condition read it.
    context.put("atom", this.createAtomRef());
  }

  @Override
  public void validate() throws InvariantFailedException
  {
    super.validate();
    // The check applies only while attached, since isAtomRequired is isAttached.
    assert Assertions2.check(isAtomRequired() ? getAtom() != null : true);
  }

  @Override
  public PeerLayout asLayout()
  {
    // Layout, style, bounds, input, timing, clip and text context all resolve to the registry
    // singleton; the other facets go to the looked-up panel.
    return getFactory();
  }

  @Override
  public PaddedBox asPadded()
  {
    return getModulationTarget();
  }

  @Override
  public Context2 asContext()
  {
    return getModulationTarget();
  }

  @Override
  public EditorStyle asRowEditor()
  {
    return getModulationTarget();
  }

  @Override
  public EditorBounds asEditorBounds()
  {
    return getModulationTarget();
  }

  @Override
  public Component asComponent()
  {
    return getModulationTarget();
  }

  @Override
  public EditorDelegate asDelegate()
  {
    return getModulationTarget();
  }

  @Override
  public ModelObject asGroup()
  {
    return getModulationTarget();
  }

  @Override
  public PeerStyle asStyle()
  {
    return getFactory();
  }

  @Override
  public PeerBounds asPeerBounds()
  {
    return getFactory();
  }

  @Override
  public PeerInput asInput()
  {
    return getFactory();
  }

  @Override
  public PeerTiming asTiming()
  {
    return getFactory();
  }

  @Override
  public Clip2 asClip()
  {
    return getFactory();
  }

  @Override
  public TextContext getTextContext()
  {
    return getFactory();
  }

  @Override
  public Object clone()
  {
    // Returns the looked-up panel rather than a copy of this view.
    return getModulationTarget();
  }

  /** Whether the view sits in a context that expressions can be evaluated in: attached to its display. */
  public boolean hasContext()
  {
    return isAttached();
  }

  /** Whether the view must hold an atom: while it is attached it shows one. */
  protected boolean isAtomRequired()
  {
    return isAttached();
  }

  /** The interaction a pointer press on the view starts; the base view starts none. */
  protected AbstractDragInteraction onPointerPress(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount)
  {
    return null;
  }

  /** The theme the view's colours come from. */
  public com.drarovan.flt.widget.theme.Theme getStyle()
  {
    return getTheme();
  }

  /** The component the view sits in (its parent), or the view itself at the top. */
  public Component getContext()
  {
    final Component parent = getParent();
    // Example: a view with no parent returns itself.
    return parent != null ? parent : this;
  }
}
