/*
 * Marks a source of timeline clips; it declares no methods.
 */
package unnamed;

public interface TimelineClipSource {
}
