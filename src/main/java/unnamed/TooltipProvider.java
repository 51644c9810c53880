package unnamed;

/**
 * Gives the tooltip shown for an item.
 */
public interface TooltipProvider {

    String getTooltip(Object item);
}
