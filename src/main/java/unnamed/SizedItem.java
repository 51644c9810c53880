package unnamed;

/**
 * Item with a size in whole units.
 */
public interface SizedItem {
   int getWidth();

   int getHeight();
}
