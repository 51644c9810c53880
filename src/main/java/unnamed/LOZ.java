package unnamed;

/**
 * The edits a timeline editor applies to what is selected in it, as the application's commands
 * run them.
 */
public interface LOZ {

    /** Crops the selected clips to the time selection. */
    void je();

    /** Splits the selected clips at the play position. */
    void aRA();

    /** Deletes the selection. */
    void sh();

    /** Duplicates the selection after itself. */
    void KIK();

    /** Mutes or unmutes the selection. */
    void i11();

    /** Quantizes the selection to the grid. */
    void QE2();

    /** Slips the content of the selected clips. */
    void FwM();
}
