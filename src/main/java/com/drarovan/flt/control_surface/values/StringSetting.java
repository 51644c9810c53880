package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.controller.api.Setting;

import java.util.function.Supplier;

import unnamed.StringValue;

/**
 * A text setting of a control surface's document state: its label, its default text (read when the
 * document opens), whether it starts enabled and visible, and the value it is connected to while
 * the document is open.
 */
public class StringSetting implements Setting {
   private final String label;
   private final Supplier<String> defaultValue;
   private final boolean enabledByDefault;
   private final boolean visibleByDefault;
   private StringValue setting;

   public StringSetting(final String label, final Supplier<String> defaultValue, final boolean enabledByDefault,
                        final boolean visibleByDefault) {
      this.label = label;
      this.defaultValue = defaultValue;
      this.enabledByDefault = enabledByDefault;
      this.visibleByDefault = visibleByDefault;
   }

   @Override
   public String getLabel() {
      return label;
   }

   public Supplier<String> getDefaultValue() {
      return defaultValue;
   }

   public boolean isEnabledByDefault() {
      return enabledByDefault;
   }

   public boolean isVisibleByDefault() {
      return visibleByDefault;
   }

   public void connectToSetting(final StringValue setting) {
      this.setting = setting;
   }

   public void disconnectFromSetting(final StringValue setting) {
      if (this.setting == setting) {
         this.setting = null;
      }
   }

   /** The value connected while the document is open, or null. */
   public Object getSetting() {
      return setting;
   }
}
