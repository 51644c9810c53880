package unnamed;

/**
 * The theme of a toolbar, by its short name.
 */
public interface ToolbarTheme extends com.drarovan.flt.widget.theme.ToolbarTheme {
}
