package unnamed;

/**
 * Maps an integer value of a source parameter to the value of the target parameter it converts
 * to.
 */
public interface IntegerMapper
{
    int apply(int value, IntegerParameter source, IntegerParameter target);
}
