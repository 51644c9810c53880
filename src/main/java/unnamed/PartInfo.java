package unnamed;

/**
 * What a container knows of one of its parts.
 */
public interface PartInfo
{
}
