package unnamed;

/**
 * Visits the values of a value sink.
 */
public interface ValueVisitor
{
}
