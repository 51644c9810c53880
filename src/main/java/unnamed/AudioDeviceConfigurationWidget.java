/*
 * Describes the audio device configuration panel as a node type. One shared instance names the
 * type, creates panels and declares a single property handle, id 8763, for the panel's settings.
 * getValue and setValue map property ids to panel members and pass unknown ids to the superclass.
 * The overloads for the broader node types cast to the panel and delegate.
 */
package unnamed;

import com.drarovan.flt.prefs.ClipRegion;
import com.drarovan.flt.prefs.ClipRegionType;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class AudioDeviceConfigurationWidget extends CellWidget {
   public static final AudioDeviceConfigurationWidget INSTANCE = new AudioDeviceConfigurationWidget();
   /**
    * Created on the first getWidgetDefinition call and shared by all callers through this static
    * field.
    */
   private static PropertyHandle propertyHandle = null;

   private AudioDeviceConfigurationWidget() {
      super("audio_device_configuration_widget", 2582);
   }

   @Override
   public void populateDefaults() {
      this.inheritFrom(CellWidget.BASE);
   }

   @Override
   protected void addItems(List items) {
      super.addItems(items);
      // Adds this widget's settings handle after the superclass has added its items.
      this.addProperty(this.getWidgetDefinition(), items);
   }

   @Override
   public void reset() {
      super.reset();
   }


   @Override
   public Class getNodeClass() {
      return AudioDeviceConfigurationPanel.class;
   }


   protected AudioDeviceConfigurationPanel createNode() {
      // Uses the bare constructor, so the returned panel has no settings or child views until
      // something initializes it.
      return new AudioDeviceConfigurationPanel();
   }


   @Override
   public String getTypeName() {
      return "preferences";
   }


   public PropertyHandle getWidgetDefinition() {
      if (propertyHandle == null) {
         // The id 8763 here must match the case labels in setValue and getValue, which route that
         // id to the panel's settings.
         propertyHandle = new PropertyHandle("audio_device_configuration",
            8763, INSTANCE, ClipRegionType.INSTANCE, StorageMode.SHARED,
            "audio_device_configuration", false, 257);
      }

      assert Assertions.check(propertyHandle != null);

      return propertyHandle;
   }

   protected void setValue(AudioDeviceConfigurationPanel panel, int propertyId, Group value) {
      assert Assertions.check(panel != null);

      assert Assertions.check(propertyId != 0);

      switch (propertyId) {
         case 8763:
            // Writes the field directly, skipping setSettings and its non-null assertion; no
            // attach happens here.
            panel.settings = (ClipRegion) value;
            return;
         default:
            super.setValue(panel, propertyId, value);
      }
   }

   public Group getValue(AudioDeviceConfigurationPanel panel, int propertyId) {
      assert Assertions.check(panel != null);

      assert Assertions.check(propertyId != 0);

      switch (propertyId) {
         // These three ids read the panel's group links; any id not listed goes to the superclass.
         case 7598:
            return panel.getParentGroup();
         case 7605:
            return panel.getChildGroup();
         case 7661:
            return panel.getOwnerGroup();
         case 8763:
            return panel.getSettings();
         default:
            return super.getValue(panel, propertyId);
      }
   }


   @Override
   protected AbstractTimelineBase createNewNode() {
      return this.createNode();
   }


   @Override
   public Group getValue(EditorBounds node, int propertyId) {
      // Each overload casts, so a node that is not an AudioDeviceConfigurationPanel throws
      // ClassCastException.
      return this.getValue((AudioDeviceConfigurationPanel) node, propertyId);
   }

   @Override
   protected void setValue(EditorBounds node, int propertyId, Group value) {
      this.setValue((AudioDeviceConfigurationPanel) node, propertyId, value);
   }

   @Override
   public Group getValue(Component node, int propertyId) {
      return this.getValue((AudioDeviceConfigurationPanel) node, propertyId);
   }

   @Override
   protected void setValue(Component node, int propertyId, Group value) {
      this.setValue((AudioDeviceConfigurationPanel) node, propertyId, value);
   }

   @Override
   protected void setValue(Context2 node, int propertyId, Group value) {
      this.setValue((AudioDeviceConfigurationPanel) node, propertyId, value);
   }

   @Override
   public Group getValue(Context2 node, int propertyId) {
      return this.getValue((AudioDeviceConfigurationPanel) node, propertyId);
   }

   @Override
   protected Group createRoot() {
      // The root is a new uninitialized panel, made the same way as in createNewNode.
      return this.createNode();
   }
}
