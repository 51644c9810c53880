package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.controller.api.Setting;

import unnamed.BooleanValue;

/**
 * An on/off setting of a control surface's document state: its label and default, whether it
 * starts enabled and visible, and the value it is connected to while the document is open.
 */
public class BooleanSetting implements Setting {
   private final String label;
   private final boolean defaultValue;
   private final boolean enabledByDefault;
   private final boolean visibleByDefault;
   private BooleanValue setting;

   public BooleanSetting(final String label, final boolean defaultValue, final boolean enabledByDefault,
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

   public boolean getDefaultValue() {
      return defaultValue;
   }

   public boolean isEnabledByDefault() {
      return enabledByDefault;
   }

   public boolean isVisibleByDefault() {
      return visibleByDefault;
   }

   public void connectToSetting(final BooleanValue setting) {
      this.setting = setting;
   }

   public void disconnectFromSetting(final BooleanValue setting) {
      if (this.setting == setting) {
         this.setting = null;
      }
   }

   /** The value connected while the document is open, or null. */
   public Object getSetting() {
      return setting;
   }
}
