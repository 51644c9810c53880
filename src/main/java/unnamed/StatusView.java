package unnamed;

/**
 * Shows a status text.
 */
public class StatusView extends EditorStyle {
    public final TextLabel label = TextLabel.create();

    public StatusView() {
        setContent(label);
    }
}
