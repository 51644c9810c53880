package unnamed;

/**
 * What is dragged onto a display: the source it comes from.
 */
public interface DropPayload {

    Source getSource();

    /** Where dragged content comes from, and whether it still offers it. */
    interface Source {

        boolean isAccepting();
    }
}
