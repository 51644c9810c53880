package unnamed;

/**
 * The context menu of a window's document manager: it switches between the open projects.
 */
public class ContextMenuHolder {

    private final DocumentController manager;

    protected ContextMenuHolder(DocumentController manager) {
        this.manager = manager;
    }

    public static ContextMenuHolder create(DocumentController manager) {
        return new ContextMenuHolder(manager);
    }

    /** Builds the menu and shows it at the owner, focused. */
    public void show(Component owner) {
        final ContentBuilder menu = ContentBuilder.create(owner);
        menu.addHeader("Projects");
        menu.add("Next Project", (Runnable) DocumentController::showNextProject);
        menu.add("Previous Project", (Runnable) DocumentController::showPreviousProject);
        menu.showAt(owner, true);
    }
}
