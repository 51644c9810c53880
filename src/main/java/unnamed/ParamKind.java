package unnamed;

/**
 * The kind of plain value a parameter of a model type holds, named where the parameter has no
 * value type of its own.
 */
public enum ParamKind
{
    /** A whole number. */
    INT
}
