package unnamed;

/**
 * The preferences window, which the main window's preferences action opens: a frame of its own
 * with a button for each page (behaviour, user interface, audio, controllers, synchronization,
 * plug-ins, notifications) above the page shown, the behaviour page first. Each page is made by its widget type when its
 * button is clicked, so it shows the values as they are; a page left, or the window closed, is
 * closed.
 */
public final class PreferencesWindow
{
    private static final String[] TITLES = {"Behaviour", "User Interface", "Audio", "Controllers", "Synchronization", "Plug-ins",
        "Notifications"};
    private static final PreferencesWidget[] PAGES = {BehaviourPreferencesWidget.INSTANCE,
        UserInterfacePreferencesWidget.INSTANCE, AudioPreferencesWidget.INSTANCE, MidiPreferencesWidget.INSTANCE,
        SynchronizationPreferencesWidget.INSTANCE, PluginPreferencesWidget.INSTANCE,
        NotificationPreferencesWidget.INSTANCE};

    /** The window while it is open. */
    private static WindowFrame frame;

    private PreferencesWindow()
    {
    }

    /** Opens the window on the behaviour page, unless it is open. */
    public static void show()
    {
        if (frame != null && frame.getNativeWindow() != null) {
            return;
        }
        try {
            frame = WindowFrame.create();
            frame.setContent(createPages());
            frame.setTitle("Preferences");
            frame.setResizable(true);
            frame.setVisible(true);
        } catch (final java.io.IOException ex) {
            Assertions3.LOG.error("Cannot open preferences window", ex);
        }
    }

    /** A button for each page above the page shown, the behaviour page first; the dashboard's settings show them too. */
    static Component createPages()
    {
        final AbstractTimelineBase pane = AbstractTimelineBase.create();
        pane.setWeight(1.0f);
        final Box tabs = Box.row(7);
        for (int i = 0; i < PAGES.length; i++) {
            final PreferencesWidget page = PAGES[i];
            tabs.add(TextButton.create(TITLES[i], () -> pane.setContent(page.createPreferences())));
        }
        pane.setContent(PAGES[0].createPreferences());
        return ColumnBox.of(7, tabs, pane);
    }
}
