package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An insertion that an insertion point offers for some content: what a drop or paste would do,
 * where, and with which insert modifiers. BaseTask is its implementation.
 */
public interface Target3 {
  /** The insertion point the content goes into. */
  Element2 getElement();

  Element2 getInsertionPoint();

  Element2 getDropPoint();

  Element2 getDropLocation();

  /** Position of the insertion inside its insertion point. */
  int getIndex();

  Object getKey();

  /** The element the insertion acts on. */
  Element2 getKind();

  int getFlags();

  /** The insert modifiers (InsertModifier bits) the insertion runs with. */
  int getMask();

  int getModifierBits();

  void apply(InsertModifier modifier);

  boolean isCopy();

  boolean isShared();

  boolean isValid();

  boolean isEnabled();

  boolean isReady();

  boolean isOpen();

  boolean isActive();

  boolean isFinished();

  boolean isSameAs(Target3 other);

  /** Set while the insertion runs, so tests can wait for it. */
  AtomicBoolean getBusyFlag();

  /** A deferred insertion prepares its content first (runDeferred) and cleans up after. */
  boolean isDeferred();

  void runDeferred() throws TrackException;

  boolean needsCleanup();

  void cleanup() throws TrackException;

  void release();

  void start();

  void update();

  void cancel();

  void close() throws SlotException;

  void setDropTarget(DropTarget target);

  /** Runs the insertion; the callback hears when it is done. */
  void apply(Callback2 callback);

  void accept(Completion completion);

  void dispatch(Completion completion);
}
