package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The insertion a session offers at an insertion point: what it inserts (the session), where (the
 * element) and with which insert modifiers.
 *
 * Subclasses do the work in one of the synchronous steps (execute, run, perform, apply, onRun,
 * runStep) and, when the work reports back, in one of the callback steps (execute(ResultCallback),
 * commitWithCallback, applyTo, run(Callback2), paste, insertInto, runAndNotify, ...). Each step
 * calls the next by default, and the last callback step runs the synchronous steps and reports
 * the outcome, so a subclass overrides only the step it needs. The callback handed to the steps
 * is also an ExecutionContext, TaskEvent and Completion, so subclasses may cast it to the form
 * their document calls take.
 *
 * @param <T> the callback type of insertInto and runAndNotify
 */
public abstract class BaseTask<T extends Completion> implements Target3, PasteTarget, ClipboardResult, TrackHeader {
  private final Session session;
  private final Element2 element;
  private int flags;
  private final String label;
  private final Project project;
  private boolean enabled;
  private boolean started;
  private boolean finished;
  private boolean cancelled;
  private DropTarget dropTarget;
  private final AtomicBoolean busy = new AtomicBoolean();

  /**
   * @param flags the insert modifier bits (InsertModifier) the insertion runs with
   */
  protected BaseTask(Session session, Element2 element, int flags) {
    this(session, element, flags, null, null, true);
  }

  /** A task that pastes what a file system paste copies; every such element is an Element2. */
  protected BaseTask(Session session, PasteElement element, int flags) {
    this(session, (Element2) element, flags);
  }

  /** A task that no session inserts, shown under label and enabled as given. */
  protected BaseTask(String label, boolean enabled) {
    this(null, null, 0, label, null, enabled);
  }

  /** A task of project that runs when a drop on it completes. */
  protected BaseTask(Project project, boolean enabled) {
    this(null, null, 0, null, project, enabled);
  }

  private BaseTask(Session session, Element2 element, int flags, String label, Project project, boolean enabled) {
    this.session = session;
    this.element = element;
    this.flags = flags;
    this.label = label;
    this.project = project;
    this.enabled = enabled;
  }

  public Session getSession() {
    return session;
  }

  public String getLabel() {
    return label;
  }

  public Project getProject() {
    return project;
  }

  /** The task's project when it is of the type asked for; a task has no other ancestor. */
  @Override
  public <A> A getAncestor(Class<A> type) {
    return type.isInstance(project) ? type.cast(project) : null;
  }

  @Override
  public Element2 getElement() {
    return element;
  }

  @Override
  public Element2 getInsertionPoint() {
    return element;
  }

  @Override
  public Element2 getDropPoint() {
    return element;
  }

  @Override
  public Element2 getDropLocation() {
    return element;
  }

  @Override
  public int getIndex() {
    return flags;
  }

  @Override
  public Object getKey() {
    return session;
  }

  @Override
  public Element2 getKind() {
    return element;
  }

  @Override
  public int getFlags() {
    return flags;
  }

  @Override
  public int getMask() {
    return flags;
  }

  @Override
  public int getModifierBits() {
    return flags;
  }

  /** Adds modifier to the insert modifiers the insertion runs with. */
  @Override
  public void apply(InsertModifier modifier) {
    flags = modifier.applyTo(flags, true);
  }

  @Override
  public boolean isCopy() {
    return InsertModifier.COPY.isIn(flags);
  }

  /** True when the inserted content stays shared with its source rather than being copied. */
  @Override
  public boolean isShared() {
    return false;
  }

  @Override
  public boolean isValid() {
    return !cancelled && (session == null || session.isValid()) && (element == null || element.isEnabled());
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isSupported() {
    return isEnabled();
  }

  @Override
  public boolean isReady() {
    return !busy.get();
  }

  @Override
  public boolean isOpen() {
    return started && !finished;
  }

  @Override
  public boolean isActive() {
    return started && !finished && !cancelled;
  }

  @Override
  public boolean isFinished() {
    return finished;
  }

  public boolean isDone() {
    return isFinished();
  }

  /** True when the insertion reports through its callback instead of finishing at once. */
  public boolean isAsync() {
    return false;
  }

  /** True when the views of the target must be refreshed after the insertion. */
  public boolean requiresRefresh() {
    return false;
  }

  public boolean isUndoable() {
    return true;
  }

  /** Same kind of insertion, of the same content, at the same point and with the same modifiers. */
  @Override
  public boolean isSameAs(Target3 other) {
    return other != null && other.getClass() == getClass()
      && Objects.equals(other.getElement(), element) && other.getKey() == session
      && other.getFlags() == flags;
  }

  /**
   * Insertions are equal when they are the same (isSameAs): a drop location tells by this whether
   * the insertion it computes at the pointer is the one it has.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof Target3 && isSameAs((Target3) other);
  }

  @Override
  public int hashCode() {
    return Objects.hash(getClass(), element, flags);
  }

  @Override
  public AtomicBoolean getBusyFlag() {
    return busy;
  }

  @Override
  public boolean isDeferred() {
    return false;
  }

  @Override
  public void runDeferred() throws TrackException {
  }

  @Override
  public boolean needsCleanup() {
    return false;
  }

  @Override
  public void cleanup() throws TrackException {
  }

  @Override
  public void release() {
    dropTarget = null;
  }

  private final PasteGroup pasteGroup = new PasteGroup();
  private java.util.List pasteLocations = java.util.Collections.emptyList();
  private ClipboardPasteAction2 pasteCommand;

  /** Keeps the locations and the command of the paste, joins the paste's group and starts. */
  @Override
  public void beginPaste(java.util.List locations, ClipboardPasteAction2 command) {
    pasteLocations = new java.util.ArrayList(locations);
    pasteCommand = command;
    pasteGroup.add(this);
    start();
  }

  @Override
  public PasteGroup getGroup() {
    return pasteGroup;
  }

  /** An active target is started; a deactivated one stops without being cancelled. */
  @Override
  public void setActive(boolean active) {
    if (active) {
      start();
    } else {
      started = false;
    }
  }

  /** Starts the interaction, for instance when a drag enters the insertion point. */
  @Override
  public void start() {
    started = true;
    cancelled = false;
  }

  @Override
  public void update() {
    if (dropTarget == null && !isValid()) {
      cancel();
    }
  }

  @Override
  public void cancel() {
    cancelled = true;
    started = false;
  }

  @Override
  public void close() throws SlotException {
    finished = true;
    release();
  }

  /**
   * The drop target the insertion is offered on while a drag is over it; when the drop lands on it
   * (the drop location lets go of its target), the insertion runs, once.
   */
  @Override
  public void setDropTarget(DropTarget target) {
    this.dropTarget = target;
    if (target == null && !finished && isValid()) {
      // The drop is the user's: an insertion that refuses it is shown to the user.
      apply(new Callback2() {
        @Override
        public void onError(Exception error) {
          ErrorDialogs.show(null, "error_inserting", new Object[] {ErrorMessages.describe(error)});
        }
      });
    }
  }

  public DropTarget getDropTarget() {
    return dropTarget;
  }

  /** Runs the insertion when a drop on it completes; a cancelled drop changes nothing. */
  public void accept(DropEvent event) {
    if (!event.isCancelled()) {
      apply((Callback2) null);
    }
  }

  @Override
  public void apply(Callback2 callback) {
    execute(callback);
  }

  @Override
  public void accept(Completion completion) {
    begin(new TaskCallback(this, null, completion));
  }

  @Override
  public void dispatch(Completion completion) {
    begin(new TaskCallback(this, null, completion));
  }

  /** Runs the insertion; the callback, if any, hears when it is done. */
  @Override
  public void execute(Callback2 callback) {
    begin(adapt(callback));
  }

  private void begin(TaskCallback callback) {
    busy.set(true);
    started = true;
    execute((ResultCallback) callback);
  }

  private TaskCallback adapt(Object callback) {
    if (callback instanceof TaskCallback) {
      return (TaskCallback) callback;
    }
    if (callback instanceof Callback2) {
      return new TaskCallback(this, (Callback2) callback, null);
    }
    return new TaskCallback(this, null, (Completion) callback);
  }

  // The callback steps, each calling the next.

  protected void execute(ResultCallback callback) {
    commitWithCallback(adapt(callback));
  }

  protected void commitWithCallback(Callback2 callback) {
    applyTo(adapt(callback));
  }

  protected void applyTo(Callback2 callback) {
    run(adapt(callback));
  }

  protected void run(Callback2 callback) {
    paste((ExecutionContext) adapt(callback));
  }

  protected void paste(ExecutionContext context) {
    insertInto(cast(adapt(context)));
  }

  protected void insertInto(T callback) {
    runAndNotify(callback);
  }

  protected void runAndNotify(T callback) {
    execute((Completion) callback);
  }

  protected void execute(Completion completion) {
    process(adapt(completion));
  }

  protected void process(Callback2 callback) {
    finish(adapt(callback));
  }

  protected void finish(Callback2 callback) {
    executeWithCallback(adapt(callback));
  }

  protected void executeWithCallback(ResultCallback callback) {
    executeAsync(adapt(callback));
  }

  protected void executeAsync(Callback2 callback) {
    dispatch((Callback2) adapt(callback));
  }

  protected void dispatch(Callback2 callback) {
    complete(adapt(callback));
  }

  protected void complete(Callback2 callback) {
    handleEvent((TaskEvent) adapt(callback));
  }

  /** The last callback step: runs the synchronous steps and reports how they ended. */
  protected void handleEvent(TaskEvent event) {
    try {
      execute();
    } catch (Exception e) {
      event.onError(e);
      return;
    }
    event.onResult(null);
  }

  @SuppressWarnings("unchecked")
  private T cast(TaskCallback callback) {
    return (T) callback;
  }

  // The synchronous steps, each calling the next.

  protected void execute() throws TrackException {
    run();
  }

  protected void run() throws TrackException {
    perform();
  }

  protected void perform() throws TrackException {
    apply();
  }

  protected void apply() throws TrackException {
    onRun();
  }

  protected void onRun() throws TrackException {
    runStep();
  }

  protected void runStep() throws TrackException {
  }

  /**
   * The callback handed through the steps: passes the outcome on to the caller's callback or
   * completion, and marks the task finished.
   */
  private static final class TaskCallback implements ExecutionContext, TaskEvent, Completion {
    private final BaseTask<?> task;
    private final Callback2 callback;
    private final Completion completion;

    TaskCallback(BaseTask<?> task, Callback2 callback, Completion completion) {
      this.task = task;
      this.callback = callback;
      this.completion = completion;
    }

    @Override
    public void onResult(Object result) {
      task.finished = true;
      task.busy.set(false);
      if (callback != null) {
        callback.onResult(result);
      }
      if (completion != null) {
        completion.onSuccess();
      }
    }

    @Override
    public void onSuccess(Object result) {
      onResult(result);
    }

    @Override
    public void onSuccess() {
      onResult(null);
    }

    @Override
    public void onComplete() {
      onResult(null);
    }

    @Override
    public void onError(Exception error) {
      task.busy.set(false);
      if (callback != null) {
        callback.onError(error);
      }
      if (completion != null) {
        completion.onFailure(error);
      }
    }

    @Override
    public void onFailure(Exception error) {
      onError(error);
    }
  }
}
