/*
 * Holds the editor model and a lazily built evaluation context for a detail editor, and routes the
 * type queries to the DetailEditorType singleton and the as-queries and clone to asEditor(). A
 * model set before complete() is passed to attachModel there; dispose() passes it to detachModel
 * and clears it. The evaluation context is created on first use, kept until
 * resetEvaluationContext(), and filled with the current selection under the name editor_selection.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class DetailEditorBase extends WidgetObject implements EvaluationContextOwner {
	protected EditorModel model;
	/**
	 * Cache for getEvaluationContext(); null until first requested and again after a reset.
	 */
	private com.drarovan.ramona.expression.eval.EvaluationContext evalContext;
	static final boolean assertionsDisabled = !DetailEditorBase.class.desiredAssertionStatus();

	protected DetailEditorBase() {
	}

	protected final void setModel(EditorModel model) {
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(model != null))
			throw new AssertionError();
		this.model = model;
	}

	@Override
	public void complete() {
		super.complete();
		// A model set after complete(), for example through the type's property setter, is never
		// passed to attachModel.
		if (this.model != null) {
			this.attachModel(this.model);
		}

	}

	@Override
	public void dispose() {
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(!this.isLocked()))
			throw new AssertionError();
		if (this.model != null) {
			this.detachModel(this.model);
			// Clearing the field keeps a second dispose() from detaching the model twice.
			this.model = null;
		}

		super.dispose();
	}

	/**
	 * Goes through the type's duplicate() with this editor as the context; each as-accessor below
	 * returns this result.
	 */
	public DetailEditor asEditor() {
		return (DetailEditor) DetailEditorType.INSTANCE.duplicate((com.drarovan.ramona.core.Context2) ((DetailEditor) this));
	}

	public DetailEditorType descriptor() {
		return DetailEditorType.INSTANCE;
	}

	// The style, label and content groups (ids 7598, 7605, 8296) are kept for the editor by its
	// type, which stores them as they are set.

	public com.drarovan.ramona.core.Group getStyleGroup() {
		return (com.drarovan.ramona.core.Group) descriptor().valueOf(this, 7598);
	}

	public com.drarovan.ramona.core.Group getLabelGroup() {
		return (com.drarovan.ramona.core.Group) descriptor().valueOf(this, 7605);
	}

	public com.drarovan.ramona.core.Group getContentGroup() {
		return (com.drarovan.ramona.core.Group) descriptor().valueOf(this, 8296);
	}

	@Override
	public com.drarovan.ramona.core.Value getValue() {
		// The value is the selection reference, a new one on each call.
		return this.getSelection();
	}

	/**
	 * Hooks for subclasses; here they only assert that a model is given.
	 */
	protected void attachModel(EditorModel model) {
		if (!assertionsDisabled && model == null)
			throw new AssertionError();
	}

	protected void detachModel(EditorModel model) {
		if (!assertionsDisabled && model == null)
			throw new AssertionError();
	}

	public EditorModel getModel() {
		return this.model;
	}

	/**
	 * Builds a Reference from this editor and the type's selection parameter, which is the same
	 * shared parameter object on every call.
	 */
	public com.drarovan.ramona.core.Reference getSelection() {
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isInitialized()))
			throw new AssertionError();
		return new com.drarovan.ramona.core.Reference(this, this.descriptor().getSelectionParam());
	}

	@Override
	public boolean hasEvaluationContext() {
		// Always true, so the hasEvaluationContext() assertions in getEvaluationContext and
		// resetEvaluationContext hold.
		return true;
	}

	@Override
	public com.drarovan.ramona.expression.eval.EvaluationContext getEvaluationContext() {
		if (!assertionsDisabled && !this.isAttached())
			throw new AssertionError();
		if (!assertionsDisabled && !this.hasEvaluationContext())
			throw new AssertionError();
		// The editor must be attached, as the assertion above checks; later calls reuse the cached
		// context.
		if (this.evalContext == null) {
			this.evalContext = this.createEvaluationContext();
		}

		return this.evalContext;
	}

	@Override
	protected void resetEvaluationContext() {
		if (!assertionsDisabled && !this.hasEvaluationContext())
			throw new AssertionError();
		// The superclass reset runs first, then the cache is dropped so the next
		// getEvaluationContext() builds a new context.
		super.resetEvaluationContext();
		this.evalContext = null;
	}

	@Override
	protected void fillEvaluationContext(com.drarovan.ramona.expression.eval.EvaluationContext context) {
		super.fillEvaluationContext(context);
		context.set("editor_selection", this.getSelection());
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isComplete() ? this.getModel() != null : true))
			throw new AssertionError();
	}

	@Override
	public WidgetObjectType widgetType() {
		return this.descriptor();
	}

	@Override
	public WidgetObject asWidget() {
		return this.asEditor();
	}

	@Override
	public Device2 contextType() {
		return this.descriptor();
	}

	@Override
	public com.drarovan.ramona.core.Context2 asContext() {
		return this.asEditor();
	}

	@Override
	public InteractiveObjectType interactiveType() {
		return this.descriptor();
	}

	@Override
	public InteractiveObject asInteractive() {
		return this.asEditor();
	}

	@Override
	public PeerInput componentType() {
		return this.descriptor();
	}

	@Override
	public Component asComponent() {
		return this.asEditor();
	}

	@Override
	public PeerTiming delegateType() {
		return this.descriptor();
	}

	@Override
	public EditorDelegate asDelegate() {
		return this.asEditor();
	}

	@Override
	public com.drarovan.ramona.core.Group asGroup() {
		return this.asEditor();
	}

	@Override
	public Clip2 groupType() {
		return this.descriptor();
	}

	@Override
	public Object clone() {
		return this.asEditor();
	}

	/** A short description of the editor for checks and logs: its type's resource path and its model. */
	public String describe() {
		return descriptor().getResourcePath() + (model != null ? " of " + model : " without model");
	}
}
