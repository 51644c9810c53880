package unnamed;

import com.drarovan.flt.widget.theme.Theme;

/**
 * The theme a content panel is drawn with.
 */
public class PanelTheme implements Theme {
}
