package unnamed;

import com.drarovan.flt.widget.theme.Theme;

/**
 * The context a widget is built and painted in: the palette and theme it takes its colours from.
 */
public interface WidgetContext
{
  ColorSource getPalette();

  Theme getTheme();
}
