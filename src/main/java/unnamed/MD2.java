package unnamed;

/**
 * Marks a parameter node of the dual devices as its type descriptor's accessors hand it out.
 */
public interface MD2
{
}
