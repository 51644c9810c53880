package unnamed;

/**
 * An entry of a menu; one made for a menu action lists what the action offers in the project.
 */
public class MenuEntry extends MenuItem implements unnamed.browser.LibraryBrowser {

    private ProjectManager projectManager;
    private MenuActionBase menuAction;

    public MenuEntry() {
    }

    public static MenuEntry create() {
        return new MenuEntry();
    }

    public static MenuEntry create(final ProjectManager projectManager, final MenuActionBase menuAction) {
        final MenuEntry entry = new MenuEntry();
        entry.projectManager = projectManager;
        entry.menuAction = menuAction;
        entry.setText(menuAction.getName());
        return entry;
    }

    public ProjectManager getProjectManager() {
        return projectManager;
    }

    public MenuActionBase getMenuAction() {
        return menuAction;
    }
}
