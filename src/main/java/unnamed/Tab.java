package unnamed;

/**
 * One tab of a tab pane: its title, its content and the button that selects it.
 */
public class Tab {
    private final String title;
    private final Component content;
    private final ToggleButton button;

    public Tab(String title, Component content) {
        this.title = title;
        this.content = content;
        this.button = ToggleButton.create(title);
    }

    public String getTitle() {
        return title;
    }

    public Component getContent() {
        return content;
    }

    public ToggleButton getButton() {
        return button;
    }
}
