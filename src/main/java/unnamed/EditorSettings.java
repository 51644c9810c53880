package unnamed;

/**
 * The settings an editor panel is set up with.
 */
public class EditorSettings {
    protected EditorSettings() {
    }
}
