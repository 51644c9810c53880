package unnamed;

/**
 * The options of a paste into launcher slots.
 */
public interface SlotPasteContext extends PasteContext
{
}
