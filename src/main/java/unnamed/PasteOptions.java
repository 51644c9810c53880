package unnamed;

/**
 * How clipboard content is pasted.
 */
public interface PasteOptions
{
}
