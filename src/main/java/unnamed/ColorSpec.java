package unnamed;

/**
 * Something that can stand for a colour where widgets take one (backgrounds, text and icon
 * colours): a plain colour or a theme entry that resolves to one. Callers cast the palette's and
 * theme's colour values to it.
 */
public interface ColorSpec {
}
