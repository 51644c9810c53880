package unnamed;

/**
 * TODO
 */
public class ThemeFileKind {
}
