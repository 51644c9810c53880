package unnamed;

/**
 * The object a parameter or modulation target sits in, seen as its context.
 */
public interface ParentContext {
}
