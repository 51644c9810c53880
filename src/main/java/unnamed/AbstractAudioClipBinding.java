package unnamed;

/**
 * Holds one render request until the clip output exists, then renders it once the bounce
 * completes.
 */
abstract class AbstractAudioClipBinding extends AudioBounceJob {
	private ClipOutput output;
	private Target3 pendingSource;
	private Completion pendingMode;
	private boolean sourceSet;
	protected final SelectionContext context;
	static final boolean assertionsDisabled;

	protected AbstractAudioClipBinding(SelectionContext context) {
		super(context.getOwner());
		this.context = context;
	}

	public void stopProgress() {
		start(BounceStage.stopped());
	}

	@Override
	protected final boolean checksMissingFiles() {
		return false;
	}

	@Override
	protected final RenderSettingsKind createRenderSettings() {
		return RenderSettingsKind.AUDIO_CLIP;
	}

	@Override
	protected final void onBounceComplete() {
		// The output must be set before any pending request runs, because renderInto requires a
		// non-null output.
		this.output = startProgress();
		if (this.pendingSource != null) {
			renderInto(this.pendingSource, this.pendingMode);
		}
	}

	protected abstract ClipOutput startProgress();

	public ClipOutput getOutput() {
		return this.output;
	}

	/**
	 * Only one source may ever be bound. If the output is not ready yet, the request waits until
	 * onBounceComplete.
	 */
	public final void bind(Target3 source, Completion mode) {
		if (!assertionsDisabled && !Asserts.isTrue(!this.sourceSet)) {
			throw new AssertionError();
		}
		if (!assertionsDisabled && !Asserts.isTrue(this.pendingSource == null)) {
			throw new AssertionError();
		}
		if (!assertionsDisabled && !Asserts.isTrue(source != null)) {
			throw new AssertionError();
		}
		// Set before rendering, so isSourceSet reports true even while the request is still
		// pending.
		this.sourceSet = true;
		if (this.output != null) {
			renderInto(source, mode);
		} else {
			this.pendingSource = source;
			this.pendingMode = mode;
		}
	}

	private void renderInto(Target3 source, Completion mode) {
		if (!assertionsDisabled && !Asserts.isTrue(source != null)) {
			throw new AssertionError();
		}
		if (!assertionsDisabled && !Asserts.isTrue(this.output != null)) {
			throw new AssertionError();
		}
		// The output stays attached to the project only while the source runs, and is detached
		// again afterwards.
		Project prj = this.context.getOwner();
		this.output.attach(prj);
		source.accept(mode);
		this.output.detach(prj);
	}

	public final boolean isSourceSet() {
		return this.sourceSet;
	}

	@Override
	protected final void complete(boolean success, String message) {
		// Pending state is optional. Tasks are handed over before the base completion runs.
		PendingState pendingState = this.context.getPendingState();
		if (pendingState != null) {
			pendingState.setTasks(getTasks());
		}
		super.complete(success, message);
	}

	static {
		assertionsDisabled = !AbstractAudioClipBinding.class.desiredAssertionStatus();
	}

	/** The clipboard content (selection) the job bounces. */
	public SelectionContext getContext() {
		return this.context;
	}

	/** Adds a bounce task of the job (the job's task list). */
	protected void addJob(BounceTask task) {
		addTask(task);
	}

	/** The bounce tasks of the job. */
	public java.util.List getJobs() {
		return getTasks();
	}

	/** Binds the insertion to run into the output, as bind does; the callback hears its end. */
	public final void put(ClipboardResult target, Completion callback) {
		bind(target, callback);
	}

	/** The clips this job bounces, each with the file it writes, in the order they were added. */
	private final java.util.List bindings = new java.util.ArrayList();

	protected void addBinding(final Object binding) {
		this.bindings.add(binding);
	}

	protected java.util.List getBindings() {
		return this.bindings;
	}

	/** Whether the job bounces any clip. */
	public boolean hasItems() {
		return !this.bindings.isEmpty();
	}

	/** The clips the job bounces, in the order they were added. */
	public java.util.List getItems() {
		return java.util.Collections.unmodifiableList(this.bindings);
	}

	/** Dispatches the insertion to run into the output, as bind does; the completion hears its end. */
	public final void dispatch(Target3 target, Completion completion) {
		bind(target, completion);
	}
}
