package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.api.Color;

import unnamed.ColorValue;

/**
 * A colour setting of a control surface's document state: its default colour, whether it starts
 * enabled and visible, and the colour value it is connected to while the document is open. Theme
 * settings fill it from a colour and its fallback, and then complete it.
 */
public class ColorSetting {
   private Color defaultColor;
   private boolean enabledByDefault = true;
   private boolean visibleByDefault = true;
   private boolean complete;
   private ColorValue setting;

   protected ColorSetting() {
   }

   public ColorSetting(final Color defaultColor, final boolean enabledByDefault, final boolean visibleByDefault) {
      this.defaultColor = defaultColor;
      this.enabledByDefault = enabledByDefault;
      this.visibleByDefault = visibleByDefault;
      this.complete = true;
   }

   /** Takes the default colour from value, or from fallbackValue when value is missing. */
   protected final void setValues(final Object value, final Object fallbackValue) {
      final Object chosen = value != null ? value : fallbackValue;
      if (chosen instanceof Color) {
         defaultColor = (Color) chosen;
      }
   }

   protected final void complete() {
      complete = true;
   }

   public boolean isComplete() {
      return complete;
   }

   public Color getDefaultColor() {
      return defaultColor;
   }

   public boolean isEnabledByDefault() {
      return enabledByDefault;
   }

   public boolean isVisibleByDefault() {
      return visibleByDefault;
   }

   public void connectToSetting(final ColorValue setting) {
      this.setting = setting;
   }

   public void disconnectFromSetting(final ColorValue setting) {
      if (this.setting == setting) {
         this.setting = null;
      }
   }

   /** The value connected while the document is open, or null. */
   public Object getSetting() {
      return setting;
   }
}
