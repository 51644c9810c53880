/*
 * Marker interface that adds no members to ValueSpec and only gives such values a distinct type.
 */
package unnamed;

public interface ObservableValue4 extends ValueSpec {
}
