/*
 * Exposes a launch quantization setting as a settable enum attribute whose string form runs
 * "none", "default", "8" down to "1/16". The two convert methods are inverse tables. The
 * constructor decides whether DEFAULT is allowed and uses it as the initial value when it is,
 * otherwise BAR.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.control_surface.values.SettableEnumAttributeProxy;
import com.drarovan.ramona.core.Mask;

import unnamed.Assertions3;
import unnamed.LaunchQuantization;

class LaunchQuantizationProxy extends SettableEnumAttributeProxy {
   /**
    * When false, the string "default" parses to null and the initial value is BAR instead of
    * DEFAULT.
    */
   private final boolean mAllowDefault;

   protected String convertEnumValueToString(LaunchQuantization value) {
      switch (value) {
         case OFF:
            return "none";
         case DEFAULT:
            return "default";
         case BARS_8:
            return "8";
         case BARS_4:
            return "4";
         case BARS_2:
            return "2";
         case BAR:
            return "1";
         case HALF:
            return "1/2";
         case QUARTER:
            return "1/4";
         case EIGHT:
            return "1/8";
         case SIXTEENTH:
            return "1/16";
         default:
            // Reached only for an enum constant with no case above; the assert runs only with
            // assertions enabled, after which the base class formats the value.
            assert Assertions3.check(false, "add missing fields");
            return super.convertEnumValueToString(value);
      }
   }

   @Override
   protected LaunchQuantization convertStringValueToEnumValue(String str) {
      switch (str) {
         case "none":
            return LaunchQuantization.OFF;
         case "default":
            // Gives null rather than DEFAULT for proxies built without the default option.
            if (!mAllowDefault) {
               return null;
            }
            return LaunchQuantization.DEFAULT;
         case "8":
            return LaunchQuantization.BARS_8;
         case "4":
            return LaunchQuantization.BARS_4;
         case "2":
            return LaunchQuantization.BARS_2;
         case "1":
            return LaunchQuantization.BAR;
         case "1/2":
            return LaunchQuantization.HALF;
         case "1/4":
            return LaunchQuantization.QUARTER;
         case "1/8":
            return LaunchQuantization.EIGHT;
         case "1/16":
            return LaunchQuantization.SIXTEENTH;
         default:
            // Strings outside the table land here and are handed to the base class parser.
            assert Assertions3.check(false, "add missing fields");
            return (LaunchQuantization) super.convertStringValueToEnumValue(str);
      }
   }

   public LaunchQuantizationProxy(ControlSurfaceObject controlSurfaceObject, boolean allowDefault) {
      super(controlSurfaceObject, (allowDefault) ? LaunchQuantization.DEFAULT : LaunchQuantization.BAR);
      mAllowDefault = allowDefault;
   }

   @Override
   protected String convertEnumValueToString(Mask value) {
      // Any Mask that is not a LaunchQuantization fails here with ClassCastException.
      return convertEnumValueToString((LaunchQuantization) value);
   }
}
