/*
 * Marker interface that adds no members to ControlTarget.
 */
package unnamed;

public interface MappableTarget extends ControlTarget {
}
