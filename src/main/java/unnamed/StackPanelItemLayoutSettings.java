/*
 * Singleton settings descriptor, built once under its name and number, that registers the standard
 * properties, adds a not_engine default of true and uses a fixed path. Its values are
 * LaunchSession objects.
 */
package unnamed;

import java.util.List;

public class StackPanelItemLayoutSettings extends SettingsDescriptor {
   public static final StackPanelItemLayoutSettings INSTANCE = new StackPanelItemLayoutSettings();

   private StackPanelItemLayoutSettings() {
      super("stack_panel_item_layout_settings", 1803);
   }

   @Override
   public void registerDefaults() {
      this.registerProperties(SettingsDescriptor.STANDARD_PROPERTIES);
   }

   @Override
   protected void addDefaultProperties(List properties) {
      super.addDefaultProperties(properties);
      // Added after the superclass defaults, so those are already in place.
      this.putDefault("not_engine", Boolean.TRUE);
   }

   @Override
   public void onInit() {
      super.onInit();
   }

   @Override
   public Class getValueClass() {
      return LaunchSession.class;
   }

   /**
    * createHandle goes through this constructor, whereas getSettingsHandle goes through
    * getDefaultValue and LaunchSession.create, calling it again on each use.
    */
   protected LaunchSession createValue() {
      return new LaunchSession();
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   public LaunchSession getDefaultValue() {
      return LaunchSession.create();
   }

   @Override
   public boolean isHidden() {
      return false;
   }

   @Override
   public String getPath() {
      return "device/panel/layout_settings";
   }

   @Override
   public com.drarovan.ramona.core.ObjectGroup getSettingsHandle() {
      return this.getDefaultValue();
   }

   @Override
   protected com.drarovan.ramona.core.ObjectGroup createHandle() {
      return this.createValue();
   }
}
