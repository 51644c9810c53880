/*
 * An empty marker interface; implementing it declares nothing beyond the type.
 */
package unnamed;

public interface NodeOwner {
}
