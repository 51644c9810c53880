package unnamed;

/**
 * TODO
 */
public class ControllerFileKind {
}
