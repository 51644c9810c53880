package com.drarovan.flt.widget.theme;

/**
 * Theme of an automation lane: the widget theme the lane is drawn with.
 */
public interface LaneTheme extends WidgetTheme {
   ThemePalette getPalette();
}
