package unnamed;

/**
 * The start of a track's editing range.
 */
public interface Offset
{
}
