package com.drarovan.flt.widget.theme;

import unnamed.Component;
import unnamed.Padding;

/**
 * A widget's binding to the theme it is drawn with: the widget theme of its display (the theme its
 * parents have), or the default widget theme while it is in no window. Its styles are that theme's
 * channel styles, its fonts the theme's font styles, and its paints the theme's values under their
 * names.
 */
public class ComponentThemeBinding implements ThemeBinding, ThemeSource
{
   private final Component component;

   public ComponentThemeBinding(final Component component)
   {
      this.component = component;
   }

   @Override
   public WidgetTheme current()
   {
      final Object theme = component.getParent() != null ? component.getParent().getTheme() : null;
      return theme instanceof WidgetTheme ? (WidgetTheme) theme : (WidgetTheme) ThemeProvider.getDefaultTheme();
   }

   @Override
   public WidgetTheme getTheme()
   {
      return current();
   }

   @Override
   public Theme getStyle()
   {
      return current();
   }

   @Override
   public ThemeStyles getStyles()
   {
      final ThemeStyles styles = current().getChannelStyles();
      return styles != null ? styles : new ThemeStyles(this, this, this);
   }

   @Override
   public ThemeSource getThemeSource()
   {
      return this;
   }

   /** The theme is read at each lookup, so there is nothing to read again. */
   @Override
   public void refresh()
   {
   }

   @Override
   public unnamed.AbstractFontTheme getFontTheme()
   {
      return current().getFontStyles();
   }

   @Override
   public Object backgroundColor()
   {
      return current().getBackgroundColor();
   }

   @Override
   public Object textColor()
   {
      return current().lookup("Text");
   }

   @Override
   public Object upperBorderPaint()
   {
      return current().lookup("Upper border");
   }

   @Override
   public Object lowerBorderPaint()
   {
      return current().lookup("Lower border");
   }

   @Override
   public Object toolPaint()
   {
      return current().lookup("Tool");
   }

   @Override
   public Padding padding()
   {
      final Object padding = current().lookup("Padding");
      return padding instanceof Padding ? (Padding) padding : Padding.of(0, 0, 0, 0);
   }
}
