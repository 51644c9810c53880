package unnamed;

/**
 * Handle type for an effect slot, a routing target: the send slot it stands for.
 */
public interface FxSlotRef extends Handle {

    SendSlot getSlot();
}
