package unnamed;

/**
 * What a controller or a modulation source can be mapped to, such as a parameter's editor.
 */
public interface MappingTarget {

    /** The widget that shows the target while it is mapped: the target itself when it is an editor widget, else none. */
    default EditorBounds getTargetWidget() {
        return this instanceof EditorBounds ? (EditorBounds) this : null;
    }
}
