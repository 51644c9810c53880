package com.drarovan.flt.widget.theme;

import unnamed.Color3;
import unnamed.ColorScheme;
import unnamed.Component;
import unnamed.Colors;
import unnamed.StyleRegistry;
import unnamed.ThemeColor;
import unnamed.TimelineStyle;

/**
 * The colours, palettes and styles that a theme gives a widget.
 */
public interface WidgetTheme extends Theme {
   ThemeColor getBackground();

   ThemeColor getSelectedBackground();

   ThemeColor getForeground();

   ThemeColor getActiveColor();

   ThemeColor getInactiveColor();

   ThemeColor getTextColors();

   ThemeColor getGridLabelColor();

   /**
    * The widget's main colour, in the form the widget's own colour property takes.
    */
   Object getColor();

   /** The widget's main colour as drawn on the given component. */
   Color3 getColor(Component component);

   /** A colour of the theme by its name (e.g. "Onset Marker Color"). */
   ThemeColor getColor(String name);

   Object getBackgroundColor();

   /** The colours of the theme's buttons, under "Button colors". */
   default Object getButtonColors() {
      return lookup("Button colors");
   }

   Object getValue();

   ThemePalette getPalette();

   ColorScheme getColorScheme();

   ThemeColors getArrangerColors();

   /** The colours of the widgets' slots: the default one and the selected one. */
   ThemeColors getThemeColors();

   Colors getColors();

   TimelineStyle getTimelineStyle();

   ThemeStyle getStyle();

   ThemeStyle getDefaultStyle();

   StyleRegistry getStyles();

   /** The colours of sequence blocks, a default and a selected pair. */
   ThemePalette getBlockColors();

   /** The colour lanes are drawn in: the theme's colour named "Lane Color". */
   default ThemeColor getLaneColor() {
      return getColor("Lane Color");
   }

   /** The colour panels are filled with: the theme's background. */
   default ThemeColor getPanelColor() {
      return getBackground();
   }
}
