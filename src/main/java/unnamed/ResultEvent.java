package unnamed;

/**
 * The result of a numbered request to the engine: its number and the error text, "" when it
 * succeeded.
 */
public class ResultEvent {

    private final int index;
    private final String errorMessage;

    public ResultEvent(int index, String errorMessage) {
        this.index = index;
        this.errorMessage = errorMessage;
    }

    public int getIndex() {
        return index;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
