package unnamed;

/**
 * Ids of the edit actions.
 */
public final class EditActionIds {

    public static final String COPY = "copy";

    private EditActionIds() {
    }
}
