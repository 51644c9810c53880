/*
 * A singleton enum setting whose choices are the TimelineSelectionMode2 constants. Applying a
 * parameter makes the chosen mode take that parameter as its target.
 */
package unnamed;

import com.drarovan.ramona.core.SettingValue;

public class TimelineSelectionMode extends EnumSetting2 {
   public static final TimelineSelectionMode INSTANCE = new TimelineSelectionMode();

   private TimelineSelectionMode() {
      super("timeline_selection_mode", 941);
   }

   public TimelineSelectionMode2[] getModes() {
      return TimelineSelectionMode2.values();
   }

   @Override
   protected void applyTo(ParameterRef parameter) {
      ((TimelineSelectionMode2)parameter.getValue()).setTarget(parameter);
   }

   @Override
   public SettingValue[] getValues() {
      // The values follow the enum's declaration order, because values() returns them that way.
      return this.getModes();
   }
}
