/*
 * Declares no members of its own; it only extends TimelineEditorHost.
 */
package unnamed;

public interface TimelineEditorHostExt
        extends TimelineEditorHost {
}
