package unnamed;

/**
 * Chooses the display profile the colour settings apply to.
 */
public class DisplayProfileSelector extends EditorStyle {
    private final ValueCell profile = new ValueCell("default");

    protected DisplayProfileSelector() {
        profile.addListener(event -> repaint());
    }

    public static DisplayProfileSelector create() {
        return new DisplayProfileSelector();
    }

    public ValueCell getProfile() {
        return profile;
    }
}
