package unnamed;

/**
 * Where a tooltip or popup is shown: at a point of the screen or against a component.
 */
public interface TooltipPlacement {
    AnchorAlignment ANCHOR_START = AnchorAlignment.START;
    AnchorAlignment ANCHOR_END = AnchorAlignment.END;
}
