/*
 * Adds no members; it only names a BaseView subtype.
 */
package unnamed;

public interface ViewMarker6 extends BaseView {
}
