package unnamed;

/**
 * Makes the notes of note settings; one instance serves all.
 */
public enum NoteFactory implements EraseMode {
    INSTANCE;

    /** Notes made by the factory may always be erased again. */
    @Override
    public boolean isEnabled() {
        return true;
    }
}
