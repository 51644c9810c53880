package unnamed;

/**
 * The type of the note that an insert-note command gives back.
 */
public final class InsertedNote extends ObjectType {

    public static final InsertedNote INSTANCE = new InsertedNote();

    private InsertedNote() {
        super("inserted_note", 0);
    }

    /** The type of the inserted notes: this type itself. */
    public ObjectType getObjectType() {
        return this;
    }
}
