/*
 * An Identified subtype that adds no members of its own.
 */
package unnamed;

public interface ItemMarker extends Identified {

}
