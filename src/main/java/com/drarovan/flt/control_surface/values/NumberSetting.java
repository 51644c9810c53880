package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.controller.api.Setting;

import unnamed.NumberValue;

/**
 * A number setting of a control surface's document state: its label, range, step, unit and default,
 * whether it starts enabled and visible, and the value it is connected to while the document is
 * open.
 */
public class NumberSetting implements Setting {
   private final String label;
   private final double minValue;
   private final double maxValue;
   private final double stepResolution;
   private final String unit;
   private final double defaultValue;
   private final boolean enabledByDefault;
   private final boolean visibleByDefault;
   private NumberValue setting;

   public NumberSetting(final String label, final double minValue, final double maxValue, final double stepResolution,
                        final String unit, final double defaultValue, final boolean enabledByDefault, final boolean visibleByDefault) {
      this.label = label;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.stepResolution = stepResolution;
      this.unit = unit;
      this.defaultValue = defaultValue;
      this.enabledByDefault = enabledByDefault;
      this.visibleByDefault = visibleByDefault;
   }

   @Override
   public String getLabel() {
      return label;
   }

   public double getMinValue() {
      return minValue;
   }

   public double getMaxValue() {
      return maxValue;
   }

   public double getStepResolution() {
      return stepResolution;
   }

   public String getUnit() {
      return unit;
   }

   public double getDefaultValue() {
      return defaultValue;
   }

   public boolean isEnabledByDefault() {
      return enabledByDefault;
   }

   public boolean isVisibleByDefault() {
      return visibleByDefault;
   }

   public void connectToSetting(final NumberValue setting) {
      this.setting = setting;
   }

   public void disconnectFromSetting(final NumberValue setting) {
      if (this.setting == setting) {
         this.setting = null;
      }
   }

   /** The value connected while the document is open, or null. */
   public Object getSetting() {
      return setting;
   }
}
