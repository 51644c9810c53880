package unnamed;

/**
 * The dashboard, shown over the main window's content, below its menu bar, while the application's
 * dashboard setting is on: the tabbed dashboard (the node TabbedDashboardWidget makes) below a tab
 * for each of its pages, the help (DashboardHelpWidget's node: the dashboard's help catalog) and the
 * settings (DashboardSettingsWidget's: the preference pages). A click on a tab makes its page and
 * shows it; the help is shown first.
 */
public class ProjectPanel extends Component {
    /** Whether the panel is shown; the panel follows it. */
    private final BooleanSetting2 source = new BooleanSetting2(false);
    private MainWindow mainWindow;
    private final CoreWidgetNode dashboard = TabbedDashboardWidget.INSTANCE.createNode();
    private final Box tabs = Box.row(7);

    public ProjectPanel(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
        setVisible(false);
        source.addListener(event -> {
            setVisible(source.getBoolValue());
            if (isVisible() && dashboard.getContentComponent() == null) {
                ((TabButton) tabs.getChildComponents().get(0)).click();
            }
        });
        addTab("Help", () -> {
            final HelpNode help = DashboardHelpWidget.INSTANCE.createNode2();
            help.setContent(CatalogPanel.loadCatalog("dash://help.json"));
            return help;
        });
        addTab("Settings", () -> {
            final DashboardSettings settings = DashboardSettingsWidget.INSTANCE.createPage();
            settings.setContent(PreferencesWindow.createPages());
            return settings;
        });
        dashboard.setWeight(1.0f);
        setContent(ColumnBox.of(7, tabs, dashboard));
        setWidth(SizePolicy.FILL);
        setHeight((available, preferred) -> available - menuBarHeight());
        setVerticalAlignment(1.0f);
    }

    public BooleanSetting2 getSource() {
        return source;
    }

    public static ProjectPanel create(MainWindow mainWindow) {
        return new ProjectPanel(mainWindow);
    }

    /** The dashboard's tabbed node, which shows the page of the tab clicked last. */
    public CoreWidgetNode getDashboard() {
        return dashboard;
    }

    private void addTab(final String title, final java.util.function.Supplier<Component> page) {
        final TabButton tab = TabButton.create(title);
        tab.setOnClick(() -> {
            for (final Component other : tabs.getChildComponents()) {
                ((TabButton) other).getSelectedState().setValue(other == tab);
            }
            dashboard.setContent(page.get());
        });
        tabs.add(tab);
    }

    private long menuBarHeight() {
        for (final Object bar : mainWindow.findChildren(MenuBar.class, false)) {
            return ((MenuBar) bar).isVisible() ? ((MenuBar) bar).getHeight() : 0;
        }
        return 0;
    }

    /** Covers the window's content in the panel colour, under the dashboard. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        graphics.beginPath();
        graphics.drawRect(0.0, 0.0, getWidth(), getHeight());
        graphics.setColor(getPalette().getPanelColor().resolve(this));
        graphics.fillPath();
        graphics.endPath();
        super.paint(graphics);
    }
}
