package unnamed;

/**
 * The material of a theme that a framed widget is painted with.
 */
public interface ThemeMaterial {
}
