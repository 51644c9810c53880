/*
 * A named value that also yields items by index and reports whether any exist.
 */
package unnamed;

public interface ItemSource3 extends NamedValue3 {
    HandlerMarker2 getItem(final int index);
    
    boolean hasItems();
}
