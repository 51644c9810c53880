package unnamed;

/**
 * Project panel widget, as its callers build and set it up.
 */
public class ProjectPanel extends Component {
    /** Whether the panel is shown; the panel follows it. */
    private final BooleanSetting2 source = new BooleanSetting2(false);
    private MainWindow mainWindow;

    public ProjectPanel(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
        setVisible(false);
        source.addListener(event -> setVisible(source.getBoolValue()));
    }

    public BooleanSetting2 getSource() {
        return source;
    }

    public static ProjectPanel create(MainWindow mainWindow) {
        return new ProjectPanel(mainWindow);
    }
}
