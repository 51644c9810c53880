package unnamed;

/**
 * The screen the application shows when it starts, before a project is open.
 */
public interface StartScreen {
}
