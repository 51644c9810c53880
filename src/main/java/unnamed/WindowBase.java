/*
 * An empty interface that WindowType implements; it is used only as a type.
 */
package unnamed;

public interface WindowBase {
}
