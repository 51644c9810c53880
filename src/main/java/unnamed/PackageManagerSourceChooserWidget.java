/*
 * Describes the package manager source chooser as a node type built on the choice box widget. One
 * shared instance names the type, creates choosers and declares a property handle, id 9305, for
 * the chooser's package manager. getValue and setValue map property ids to chooser members and
 * pass other ids to the superclass. The overloads for the broader node types cast to the chooser
 * and delegate.
 */
package unnamed;

import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.packaging.manager.PackageManagerType;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class PackageManagerSourceChooserWidget extends ChoiceBoxWidget {
   public static final PackageManagerSourceChooserWidget INSTANCE = new PackageManagerSourceChooserWidget();
   /**
    * Built lazily by getWidgetDefinition and then reused by every later call.
    */
   private static PropertyHandle propertyHandle = null;

   private PackageManagerSourceChooserWidget() {
      super("package_manager_source_chooser_widget", 3162);
   }

   @Override
   public void populateDefaults() {
      this.inheritFrom(ChoiceBoxWidget.BASE);
   }

   @Override
   protected void addItems(List items) {
      super.addItems(items);
      // Appends the package manager handle after the superclass items.
      this.addProperty(this.getWidgetDefinition(), items);
   }

   @Override
   public void reset() {
      super.reset();
   }


   @Override
   public Class getNodeClass() {
      return PackageManagerSourceChooser.class;
   }


   protected PackageManagerSourceChooser createNode() {
      // Returns a chooser from its bare constructor, with no package manager set.
      return new PackageManagerSourceChooser();
   }

   @Override
   public String getTypeName() {
      return "package_manager";
   }


   public PropertyHandle getWidgetDefinition() {
      if (propertyHandle == null) {
         // Its id 9305 is the one that setValue and getValue route to the package manager.
         propertyHandle = new PropertyHandle("package_manager", 9305, INSTANCE, PackageManagerType.INSTANCE,
            StorageMode.SHARED, "package_manager", false, 264);
      }

      assert Assertions.check(propertyHandle != null);

      return propertyHandle;
   }

   protected void setValue(PackageManagerSourceChooser chooser, int propertyId, Group value) {
      assert Assertions.check(chooser != null);

      assert Assertions.check(propertyId != 0);

      switch (propertyId) {
         case 9305:
            // Assigns the field directly; any other id goes to the superclass.
            chooser.packageManager = (PackageManager) value;
            return;
         default:
            super.setValue(chooser, propertyId, value);
      }
   }

   public Group getValue(PackageManagerSourceChooser chooser, int propertyId) {
      assert Assertions.check(chooser != null);

      assert Assertions.check(propertyId != 0);

      switch (propertyId) {
         // Besides 9305, three more ids are answered from the chooser's own getters; the rest fall
         // to the superclass.
         case 7598:
            return chooser.getProperty7598();
         case 7605:
            return chooser.getProperty7605();
         case 8296:
            return chooser.getProperty8296();
         case 9305:
            return chooser.getPackageManager();
         default:
            return super.getValue(chooser, propertyId);
      }
   }

   @Override
   public Group getValue(ChoiceBox node, int propertyId) {
      // Each overload casts the node, so passing anything other than a PackageManagerSourceChooser
      // throws ClassCastException.
      return this.getValue((PackageManagerSourceChooser) node, propertyId);
   }

   @Override
   protected void setValue(ChoiceBox node, int propertyId, Group value) {
      this.setValue((PackageManagerSourceChooser) node, propertyId, value);
   }

   @Override
   protected ChoiceBox createNewNode() {
      // New nodes come from createNode and start uninitialized.
      return this.createNode();
   }

   @Override
   public Group getValue(Component node, int propertyId) {
      return this.getValue((PackageManagerSourceChooser) node, propertyId);
   }

   @Override
   protected void setValue(Component node, int propertyId, Group value) {
      this.setValue((PackageManagerSourceChooser) node, propertyId, value);
   }

   @Override
   protected void setValue(Context2 node, int propertyId, Group value) {
      this.setValue((PackageManagerSourceChooser) node, propertyId, value);
   }

   @Override
   public Group getValue(Context2 node, int propertyId) {
      return this.getValue((PackageManagerSourceChooser) node, propertyId);
   }

   @Override
   protected Group createRoot() {
      // The root is likewise a freshly constructed chooser.
      return this.createNode();
   }
}
