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
public interface WidgetTheme extends Theme, unnamed.Theme {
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

   /** The colours of the theme's timelines, under "Timeline colors". */
   default TimelineColors getTimelineColors() {
      return (TimelineColors) lookup("Timeline colors");
   }

   Object getValue();

   /** The widget theme a section of the theme stands for: a widget theme is its own. */
   default WidgetTheme getWidgetTheme() {
      return this;
   }

   ThemePalette getPalette();

   /** The themes the theme gives the timeline's parts (timelines, automation lanes). */
   WidgetThemeSet getThemes();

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

   // The two theme interfaces give these looks alike; the widget theme reads them from its own
   // table first, falling back to the shared ones.

   @Override
   default unnamed.StyleTable toggleStyles() {
      return Theme.super.toggleStyles();
   }

   @Override
   default unnamed.StyleTable buttonStyles() {
      return Theme.super.buttonStyles();
   }

   @Override
   default unnamed.PanelFonts fonts() {
      return Theme.super.fonts();
   }

   @Override
   default unnamed.PanelFonts headerFonts() {
      return Theme.super.headerFonts();
   }

   @Override
   default unnamed.ThemeTextColors textColors() {
      return Theme.super.textColors();
   }
}
