package unnamed;

/**
 * A processor seen as its state.
 */
public interface ProcessorState
{
}
