package unnamed;

/**
 * Marks the type descriptor of the dual devices.
 */
public interface MD2Type
{
}
