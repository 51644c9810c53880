package unnamed;

/**
 * Gives items their names as tooltips.
 */
public class ItemTooltipProvider implements TooltipProvider {

    /** The item's name as its tooltip. */
    public String getTooltip(final Object item) {
        return String.valueOf(item);
    }
}
