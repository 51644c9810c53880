package unnamed;

/**
 * The tooltip of a modulation mapping drag: anchored to the modulated widget like any component
 * popup, aligned to its start and end and moved by an offset.
 */
public class ModulationMappingTooltip extends ComponentPopupAnchor implements TooltipContent {

    public ModulationMappingTooltip(Component anchor, AnchorAlignment horizontal, AnchorAlignment vertical,
                                    long offsetX, long offsetY) {
        super(anchor, horizontal, vertical, offsetX, offsetY);
    }
}
