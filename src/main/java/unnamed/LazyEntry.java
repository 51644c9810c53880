/*
 * Clipboard item that reports its type up front and produces its value on request.
 */
package unnamed;

public interface LazyEntry {
	Class getType();

	Object getValue();
}
