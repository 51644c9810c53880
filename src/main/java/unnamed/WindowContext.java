package unnamed;

/**
 * What a top-level window shares with the widgets it holds: its status model, the message the
 * window shows now (null while it shows none); the footer follows it.
 */
public class WindowContext {
    private final ValueCell statusModel = new ValueCell(null);

    public ValueCell getStatusModel() {
        return statusModel;
    }
}
