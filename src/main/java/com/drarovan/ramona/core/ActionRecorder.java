package com.drarovan.ramona.core;

/**
 * The change recorder open on this thread, as device parameters and flags record through it: a
 * property set, a call or an action is begun with its value or arguments and ended after it was
 * applied. With no recording open the lookups answer null.
 */
public final class ActionRecorder
{
  private final ChangeRecorder recorder;

  private ActionRecorder(final ChangeRecorder recorder)
  {
    this.recorder = recorder;
  }

  /** The recorder for a change of the owner, or null when no recording is open. */
  public static ActionRecorder forOwner(final Object owner)
  {
    final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
    return recorder == null ? null : new ActionRecorder(recorder);
  }

  public static ActionRecorder forTarget(final Object target)
  {
    return forOwner(target);
  }

  public void begin(final Object event, final Object value)
  {
    recorder.begin(event, value);
  }

  public void endValueChange()
  {
    recorder.endValueChange();
  }

  public void end()
  {
    recorder.endChange();
  }

  public void beginSetProperty(final Object property, final Object value)
  {
    recorder.begin(property, value);
  }

  public void endSetProperty()
  {
    recorder.endChange();
  }

  public void beginInvoke(final Object action, final Object[] arguments)
  {
    recorder.beginCall(action, arguments);
  }

  public void endInvoke()
  {
    recorder.endCall();
  }
}
