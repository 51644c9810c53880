package unnamed;

/**
 * TODO
 */
public class ModulatorFileKind {
}
