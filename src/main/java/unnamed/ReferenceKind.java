package unnamed;

/**
 * The kind of object that a reference property of a model type refers to, as the property names
 * its target type.
 */
public enum ReferenceKind
{
    /** Any object of the model. */
    DEFAULT,

    /** A track. */
    TRACK
}
