/*
 * Marker interface adding nothing to ExtraDisplayMarker.
 */
package unnamed;

public interface ExtraDisplayItem extends ExtraDisplayMarker {
    
}
