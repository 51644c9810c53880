/*
 * Scene-root component that holds a SceneController handle across attach and detach. It also
 * builds a cached evaluation scope in which scene is bound to a proxy of this object. Its typed
 * accessors return either the shared SceneView.INSTANCE or this object adapted through it.
 * setSceneHandle must run before attach for onSceneAttached to fire, and detach clears the handle.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ReferenceValue;
import com.drarovan.ramona.expression.eval.EvalScope;

public abstract class SceneObject extends SceneComponent implements SceneAware
{
	protected SceneController sceneHandle;
	private EvalScope evalScope;

	protected SceneObject()
	{
	}

	/** The object of the type that the scene belongs to (getService): the scene itself or its nearest ancestor of the type. */
	public Object getObject(final Class type)
	{
		return getService(type);
	}

	protected final void setSceneHandle(SceneController controller)
	{
		assert controller != null;
		this.sceneHandle = controller;
	}

	@Override
	public void onAttach()
	{
		super.onAttach();
		// The superclass attaches first; onSceneAttached fires only when a handle was set
		// beforehand.
		if (sceneHandle != null)
		{
			onSceneAttached(sceneHandle);
		}
	}

	@Override
	public void onDetach()
	{
		assert !isAttachedState();
		// Runs after the attached state is already cleared. Subclasses are told about the handle
		// before it is dropped, and the superclass detaches last.
		if (this.sceneHandle != null)
		{
			onSceneDetached(this.sceneHandle);
			this.sceneHandle = null;
		}
		super.onDetach();
	}

	public SceneObjectNode asGroup()
	{
		// Casts this to SceneObjectNode, so concrete subclasses must implement it.
		return (SceneObjectNode) SceneView.INSTANCE.adapt((Context2) (SceneObjectNode) this);
	}

	public SceneView getSceneView()
	{
		return SceneView.INSTANCE;
	}

	@Override
	public ReferenceValue asSceneProxy()
	{
		return createSceneProxy();
	}

	protected void onSceneAttached(final SceneController controller)
	{
		assert controller != null;
	}

	protected void onSceneDetached(final SceneController controller)
	{
		assert controller != null;
	}

	public SceneController getSceneHandle()
	{
		return sceneHandle;
	}

	public Reference createSceneProxy()
	{
		assert hasSceneView();
		// Builds a new Reference on each call, and the scene view must exist.
		return new Reference(this, getSceneView().getDetector());
	}

	@Override
	public boolean isSceneRoot()
	{
		return true;
	}

	@Override
	public EvalScope getEvaluator()
	{
		assert isEvaluable();
		assert isSceneRoot();
		// Created once and cached until clearState drops it, so later calls share the same scope.
		if (evalScope == null)
		{
			evalScope = createEvalScope();
		}
		return evalScope;
	}

	@Override
	protected void clearState()
	{
		assert isSceneRoot();
		super.clearState();
		// Clearing the cache makes the next getEvaluator call build a new scope.
		evalScope = null;
	}

	@Override
	protected void configure(EvalScope evalScope)
	{
		super.configure(evalScope);
		// Bound after the superclass setup, with a new proxy for each configured scope.
		evalScope.bind("scene", createSceneProxy());
	}

	@Override
	public void validate() throws InvariantFailedException
	{
		super.validate();
		// A linked object must have its scene handle set.
		assert isLinked() ? getSceneHandle() != null : true;
	}

	@Override
	public PeerInput getHostDesc()
	{
		return getSceneView();
	}

	@Override
	public Component getHostSpec()
	{
		return asGroup();
	}

	@Override
	public Device2 getDevice()
	{
		return getSceneView();
	}

	@Override
	public com.drarovan.ramona.core.Context2 getCoreObject()
	{
		return asGroup();
	}

	@Override
	public PeerTiming getTiming()
	{
		return getSceneView();
	}

	@Override
	public EditorDelegate getEditorDelegate()
	{
		return asGroup();
	}

	@Override
	public com.drarovan.ramona.core.Group getGig()
	{
		return asGroup();
	}

	@Override
	public Clip2 getTypeDescriptor()
	{
		return getSceneView();
	}

	@Override
	public Object clone()
	{
		// Returns the adapted group, not a copy.
		return asGroup();
	}
}
