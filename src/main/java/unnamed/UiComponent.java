/*
 * Interface extending ViewMarker that declares no members of its own.
 */
package unnamed;

public interface UiComponent extends ViewMarker {
    
    
}
