package unnamed;

/**
 * What a paste inserted.
 */
public interface PasteResult
{
}
