package unnamed;

/**
 * A command applied from an inspector, such as applying the fixed length to the selection.
 */
public interface ApplyCommand {

    /** What the apply button runs. */
    Runnable getAction();
}
