package unnamed;

/**
 * Project panel widget, as its callers build and set it up.
 */
public class ProjectPanel extends Component {
    private Object source;
    private MainWindow mainWindow;

    public ProjectPanel(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    public Object getSource() {
        return source;
    }

    public static ProjectPanel create(MainWindow mainWindow) {
        return new ProjectPanel(mainWindow);
    }
}
