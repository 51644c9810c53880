package unnamed;

/**
 * TODO
 */
public interface EditorHostBase {
}
