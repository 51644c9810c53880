package unnamed;

/**
 * A slot that receives a source device.
 */
public interface SourceSlot
{
}
