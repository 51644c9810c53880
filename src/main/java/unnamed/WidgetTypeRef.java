/*
 * Extends TypeRef without adding any members, so it serves only as a type to name.
 */
package unnamed;

public interface WidgetTypeRef extends TypeRef {
}
