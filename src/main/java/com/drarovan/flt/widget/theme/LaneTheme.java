package com.drarovan.flt.widget.theme;

/**
 * Theme of an automation lane.
 */
public interface LaneTheme {
   ThemePalette getPalette();
}
