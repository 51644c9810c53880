/*
 * A ViewSource that declares no members of its own.
 */
package unnamed;

public interface SelectableRegion extends ViewSource {
}
