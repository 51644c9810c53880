package unnamed;

/**
 * A selection kind that the module initializer registers with the others.
 */
public final class LauncherSceneSelection {
    private LauncherSceneSelection() {
    }

    /** Called once by the module initializer, with the other selection kinds. */
    public static void register() {
        SelectionKinds.register(LauncherSceneSelection.class);
    }
}
