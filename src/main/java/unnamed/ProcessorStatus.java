package unnamed;

/**
 * A processor type seen as the status of its processors.
 */
public interface ProcessorStatus
{
}
