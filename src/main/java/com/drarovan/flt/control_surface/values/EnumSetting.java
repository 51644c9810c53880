package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.controller.api.Setting;

/**
 * A setting of a control surface's document state that takes one of a list of options: its label,
 * options and default, whether it starts enabled and visible, and the value it is connected to
 * while the document is open.
 */
public class EnumSetting implements Setting {
   private final String label;
   private final String[] options;
   private final String defaultValue;
   private final boolean enabledByDefault;
   private final boolean visibleByDefault;
   private Object setting;

   public EnumSetting(final String label, final String[] options, final String defaultValue,
                      final boolean enabledByDefault, final boolean visibleByDefault) {
      this.label = label;
      this.options = options;
      this.defaultValue = defaultValue;
      this.enabledByDefault = enabledByDefault;
      this.visibleByDefault = visibleByDefault;
   }

   @Override
   public String getLabel() {
      return label;
   }

   public String[] getOptions() {
      return options;
   }

   public String getDefaultValue() {
      return defaultValue;
   }

   public boolean isEnabledByDefault() {
      return enabledByDefault;
   }

   public boolean isVisibleByDefault() {
      return visibleByDefault;
   }

   public void connectToSetting(final Object setting) {
      this.setting = setting;
   }

   public void disconnectFromSetting(final Object setting) {
      if (this.setting == setting) {
         this.setting = null;
      }
   }

   /** The value connected while the document is open, or null. */
   public Object getSetting() {
      return setting;
   }
}
