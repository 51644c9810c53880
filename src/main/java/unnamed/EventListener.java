/*
 * Declares a single-method callback that receives an event as an untyped Object.
 */
package unnamed;

public interface EventListener {
   void eventOccurred(Object event);
}
