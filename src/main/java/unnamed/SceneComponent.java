package unnamed;

import com.drarovan.ramona.core.ReferenceValue;
import com.drarovan.ramona.expression.eval.EvalScope;

/**
 * A component of a scene: it evaluates its expressions in the scope of the scene it belongs to.
 * A scene root builds that scope; every other component finds it through its nearest scene
 * ancestor.
 */
public abstract class SceneComponent extends Component
{
	protected SceneComponent()
	{
	}

	/** Whether the component is attached to its parent. */
	protected boolean isAttachedState()
	{
		return isAttached();
	}

	/** Whether the component is linked into a scene: it is attached there. */
	protected boolean isLinked()
	{
		return isAttached();
	}

	/** Whether the component's expressions can be evaluated: only once it is attached. */
	protected boolean isEvaluable()
	{
		return isAttached();
	}

	/** Whether the component has the view its scene describes it through. */
	protected boolean hasSceneView()
	{
		return getHostDesc() != null;
	}

	/** Whether the component roots a scene of its own. */
	public boolean isSceneRoot()
	{
		return false;
	}

	/** The component as a reference the scene's expressions reach it through. */
	public abstract ReferenceValue asSceneProxy();

	/** The descriptor of the view the scene shows the component through. */
	public abstract PeerInput getHostDesc();

	public abstract Component getHostSpec();

	public abstract Device2 getDevice();

	public abstract PeerTiming getTiming();

	public abstract com.drarovan.ramona.core.Group getGig();

	public abstract Clip2 getTypeDescriptor();

	/**
	 * The scope the component's expressions are evaluated in: that of the nearest enclosing scene
	 * component, or none outside a scene.
	 */
	public EvalScope getEvaluator()
	{
		final SceneComponent scene = findAncestor(SceneComponent.class);
		return scene != null ? scene.getEvaluator() : null;
	}

	/** A new scope, with the component's names bound in it. */
	protected EvalScope createEvalScope()
	{
		final EvalScope scope = new EvalScope();
		configure(scope);
		return scope;
	}

	/** Binds the names the component offers to expressions; a subclass adds its own. */
	protected void configure(EvalScope evalScope)
	{
	}

	/** Drops what the component built from its scene; a subclass drops its own too. */
	protected void clearState()
	{
	}
}
