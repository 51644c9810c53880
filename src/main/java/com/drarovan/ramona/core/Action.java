package com.drarovan.ramona.core;

/**
 * A command of the model, such as the transport's stop, that a button runs and a controller can
 * be mapped to.
 */
public class Action implements Runnable
{
  private final String name;
  private final Runnable body;

  public Action(final String name, final Runnable body)
  {
    this.name = name;
    this.body = body;
  }

  /** Runs the command. */
  @Override
  public void run()
  {
    body.run();
  }

  @Override
  public String toString()
  {
    return name;
  }

  /** The name the command is known and mapped under. */
  public String getName()
  {
    return name;
  }

  /** A command of the model can always be run; it has no disabled state of its own. */
  public boolean isEnabled()
  {
    return true;
  }
}
