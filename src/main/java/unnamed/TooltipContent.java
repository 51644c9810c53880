package unnamed;

/**
 * A tooltip that an interaction shows, placed as its placement says.
 */
public interface TooltipContent extends TooltipPlacement {
}
