package unnamed;

/**
 * A processor type seen as the information about the type.
 */
public interface ProcessorTypeInfo
{
}
