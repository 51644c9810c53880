package unnamed;

/**
 * Base of the preferences panel for plug-in sandboxing: a body, set up once, that follows the
 * panel being attached, activated and detached.
 */
public abstract class PluginSandboxPanelBase extends EditorStyle {
    private Component body;
    private boolean initialized;
    private boolean attached;
    private final ValueCell valueSource = new ValueCell(null);

    protected PluginSandboxPanelBase() {
    }

    /** The application's main window, whose current project the panel shows. */
    public MainWindow getMainWindow() {
        return com.drarovan.flt.app.StudioApplication.getInstance().getMainWindow();
    }

    /** The look and state the panel's parts take: its theme's colours and the panel itself. */
    protected PanelThemeContext getThemeContext() {
        return new PanelThemeContext(this);
    }

    /** The project shown in the main window. */
    public AbstractDocumentView getCurrentProject() {
        return getMainWindow().getCurrentProject();
    }

    protected void setupBase() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The value the panel's controls are bound to. */
    protected ValueCell createValueSource() {
        return valueSource;
    }

    protected void setBody(final Component body) {
        this.body = body;
        setContent(body);
    }

    public Component getBody() {
        return body;
    }

    public void onAttached() {
        attached = true;
        onActivated();
    }

    protected void onActivated() {
        repaint();
    }

    public void onDetached() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    /** A plain text label of the panel. */
    protected static TextLabel createLabel(final String text) {
        return TextLabel.create(text);
    }

    /** The title of a section of the panel. */
    protected static Component createHeader(final String text) {
        final TextLabel header = TextLabel.create(text);
        header.setStyleClass("Title");
        return header;
    }

    /** A row with the label before the control it names. */
    protected static Component createLabeledRow(final String text, final Component control) {
        return StackPanel.horizontal(10, new Component[] {createLabel(text), control});
    }

    /** A description under a setting of the panel. */
    protected static ModeLabel createDescription(final String text) {
        return new ModeLabel(text);
    }
}
