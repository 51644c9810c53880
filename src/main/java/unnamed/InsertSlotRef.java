package unnamed;

/**
 * Handle type for an insert slot, a routing target: the send slot it stands for.
 */
public interface InsertSlotRef extends Handle {

    SendSlot getSlot();
}
