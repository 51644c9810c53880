/*
 * Singleton device panel for boolean value elements, registered under a fixed name and number at
 * the path atom/device_panel. Its getters for module, timeline and group all return the one shared
 * BooleanValueElement, while each matching create method builds a fresh element, so callers choose
 * between the shared instance and a new one.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class BooleanValueDevicePanel extends DevicePanelBase {
   /**
    * The only instance; the private constructor keeps others from being made.
    */
   public static final BooleanValueDevicePanel INSTANCE = new BooleanValueDevicePanel();

   private BooleanValueDevicePanel() {
      super("boolean_value_atom_device_panel_widget", 2956);
   }

   public void activate() {
      this.populate(DevicePanelBase.DEFAULT_LIST);
   }

   protected void populate(List list) {
      super.populate(list);
   }

   public void deactivate() {
      super.deactivate();
   }

   public Class getElementClass() {
      return BooleanValueElement.class;
   }

   protected BooleanValueElement createNew() {
      return new BooleanValueElement();
   }

   public boolean isSupported() {
      return true;
   }

   public BooleanValueElement getShared() {
      return BooleanValueElement.getInstance();
   }

   public String getPath() {
      return "atom/device_panel";
   }

   public ModuleBase2 getModule() {
      return this.getShared();
   }

   protected ModuleBase2 createModule() {
      return this.createNew();
   }

   public AbstractTimelineBase getTimeline() {
      return this.getShared();
   }

   protected AbstractTimelineBase createTimeline() {
      return this.createNew();
   }

   public Group getGroup() {
      return this.getShared();
   }

   protected Group createGroup() {
      return this.createNew();
   }
}
