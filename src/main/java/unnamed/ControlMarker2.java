/*
 * A marker interface that adds no members of its own to ControlMarker.
 */
package unnamed;

public interface ControlMarker2 extends ControlMarker{

}
