package unnamed;

/**
 * Marks a type descriptor that makes objects, as the bounded parameters' factory does.
 */
public interface FactoryContext
{
}
