package unnamed;

/**
 * A processor seen as the information about it.
 */
public interface ProcessorInfo
{
}
