package com.drarovan.flt.widget.theme;

/**
 * The theme a timeline is drawn with: the widget theme of its host's style.
 */
public interface TimelineTheme extends WidgetTheme {
}
