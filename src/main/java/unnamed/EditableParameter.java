package unnamed;

/**
 * A parameter of a clip that a button changes in one undoable edit: the change is made between
 * beginEdit and endEdit. A gain is adjusted by a factor, a pitch shifted by semitones.
 */
public interface EditableParameter {
    void beginEdit();

    /** Multiplies the value by the factor. */
    void adjust(double factor);

    /** Adds the amount to the value. */
    void shift(double amount);

    void endEdit();
}
