package unnamed;

/**
 * What clips are pasted into slots with.
 */
public interface PasteContext
{
}
