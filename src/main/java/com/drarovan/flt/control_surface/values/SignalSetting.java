package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.controller.api.Setting;

import unnamed.SignalValue;

/**
 * A button setting of a control surface's document state: its label, the action it performs,
 * whether it starts enabled and visible, and the value it is connected to while the document is
 * open.
 */
public class SignalSetting implements Setting {
   private final String label;
   private final String action;
   private final boolean enabledByDefault;
   private final boolean visibleByDefault;
   private SignalValue setting;

   public SignalSetting(final String label, final String action, final boolean enabledByDefault, final boolean visibleByDefault) {
      this.label = label;
      this.action = action;
      this.enabledByDefault = enabledByDefault;
      this.visibleByDefault = visibleByDefault;
   }

   @Override
   public String getLabel() {
      return label;
   }

   public String getAction() {
      return action;
   }

   public boolean isEnabledByDefault() {
      return enabledByDefault;
   }

   public boolean isVisibleByDefault() {
      return visibleByDefault;
   }

   public void connectToSetting(final SignalValue setting) {
      this.setting = setting;
   }

   public void disconnectFromSetting(final SignalValue setting) {
      if (this.setting == setting) {
         this.setting = null;
      }
   }

   /** The value connected while the document is open, or null. */
   public Object getSetting() {
      return setting;
   }
}
