package unnamed;

/**
 * A property of a device that holds content of its own: a preset stores its content under
 * "CONTENTS/" and its id, and a copy of the device carries it over as a content state.
 */
public interface ContentProperty {

    /** The node of the device that owns the property. */
    Object getOwnerNode();

    /** The id the property's content is stored under. */
    Object getId();

    /** The content state of the property, as the visitor copies it. */
    ContentState accept(PresetRef visitor);
}
