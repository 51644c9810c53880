package com.drarovan.flt.widget.theme;

/**
 * The state a themed part is drawn in, such as hovered or selected.
 */
public interface ThemeState {

}
