/*
 * Event that subclasses make runnable by supplying the run method.
 */
package unnamed;

public abstract class RunnableEvent extends Event implements Runnable {
  @Override
  public abstract void run();
}
