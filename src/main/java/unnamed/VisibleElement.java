/*
 * A marker interface that adds no members to ParameterMarker.
 */
package unnamed;

public interface VisibleElement extends ParameterMarker {
}
