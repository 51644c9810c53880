package com.drarovan.flt.widget.theme;

import unnamed.StyleModel;

/**
 * The theme of a toolbar: the model its panel is drawn from.
 */
public interface ToolbarTheme extends Theme, StyleModel {
}
