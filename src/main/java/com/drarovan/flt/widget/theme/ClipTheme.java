package com.drarovan.flt.widget.theme;

/**
 * The theme of clips: the palette their colours come from.
 */
public interface ClipTheme {

    ThemePalette getPalette();
}
