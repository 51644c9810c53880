package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.Evaluator;

/**
 * An element whose expressions are evaluated against its owner's context. The element builds the
 * evaluator they run in, putting its own names in it, and is attached to the model that owns it
 * and detached from it again. An element that depends on its owner builds its evaluator anew
 * after each attach and detach; the facets name the element's owner and editor under each of the
 * types they are asked for.
 */
public abstract class ExpressionElement
{
  private boolean attached;

  /** Set while the evaluator is being filled: the element must not be detached then. */
  private boolean locked;

  protected ExpressionElement()
  {
  }

  /** The context the element's expressions are evaluated in. */
  public abstract com.drarovan.ramona.core.Context2 context();

  public void attach()
  {
    assert !attached;
    attached = true;
    if (isDependent())
      invalidateEvaluator();
  }

  public void detach()
  {
    assert attached;
    if (isDependent())
      invalidateEvaluator();
    attached = false;
  }

  /** Whether the element is attached to the model that owns it. */
  public boolean isOwned()
  {
    return attached;
  }

  public boolean isLocked()
  {
    return locked;
  }

  /**
   * Whether the element's evaluator depends on its owner, so that it is built anew when the
   * element is attached or detached; not by default.
   */
  public boolean isDependent()
  {
    return false;
  }

  /** Whether the element must have a target while its invariants hold; not by default. */
  public boolean requiresTarget()
  {
    return false;
  }

  /** The editor of the element; an element has none unless a subclass gives it one. */
  public Object getEditor()
  {
    return null;
  }

  public boolean hasEditor()
  {
    try
    {
      return getEditor() != null;
    }
    catch (IllegalStateException e)
    {
      // An element without an editor refuses to hand one out.
      return false;
    }
  }

  /**
   * A new evaluator holding the element's names. The element is locked while they are put in.
   */
  protected Evaluator createEvaluator()
  {
    final Evaluator evaluator = new Evaluator();
    locked = true;
    try
    {
      populateEvaluator(evaluator);
    }
    finally
    {
      locked = false;
    }
    return evaluator;
  }

  /** Puts the element's names in the evaluator; each subclass adds its own after its parent's. */
  protected void populateEvaluator(final Evaluator eval)
  {
    assert eval != null;
  }

  /** The evaluator to run the element's expressions in; without a cache, a new one each time. */
  public Evaluator getEvaluator()
  {
    return createEvaluator();
  }

  /**
   * Tells the element that its evaluator no longer matches its owner; subclasses that keep one
   * drop it here.
   */
  protected void invalidateEvaluator()
  {
    assert !locked;
  }

  public void checkInvariants() throws InvariantFailedException
  {
    if (locked && !attached)
      throw new InvariantFailedException("a detached expression element is being evaluated");
  }

  // Facets of the element's editor.

  public abstract Object editorNode();

  public abstract Device2 device();

  public abstract EditorPart editorPart();

  public abstract Clip2 clip();

  public abstract PeerInput peerInput();

  public abstract EditorBase editorBase();

  // Facets of the element's owner.

  public abstract OwnerPart ownerPart();

  public abstract EditorDelegate editorDelegate();

  public abstract com.drarovan.ramona.core.Group group();

  public abstract Object ownerExpression();

  public abstract Component component();
}
