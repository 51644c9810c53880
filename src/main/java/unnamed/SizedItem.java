/*
 * Anything that reports a width and height as longs.
 */
package unnamed;

public interface SizedItem {
   long getWidth();

   long getHeight();
}
