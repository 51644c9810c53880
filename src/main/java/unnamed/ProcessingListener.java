/*
 * Marker interface that adds no members to ProcessingBase and only gives such listeners a distinct
 * type.
 */
package unnamed;

public interface ProcessingListener extends ProcessingBase {
}
