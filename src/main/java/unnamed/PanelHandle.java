/*
 * An empty interface: it declares no members and extends no other type.
 */
package unnamed;

public interface PanelHandle {
}
