/*
 * Describes a widget type as a single shared spec whose factory methods each build a new
 * NumericFieldWidget. It adds no properties beyond its base class, so registerDefaults fills
 * DEFAULTS with the base entries only, and reset only delegates. createBase, createSpec and
 * createGroup each return a separate new widget on every call.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class NumericFieldWidgetSpec extends WidgetSpec {

   public static final NumericFieldWidgetSpec INSTANCE = new NumericFieldWidgetSpec();

   private NumericFieldWidgetSpec() {
      super("time_signature_number_field_widget", 0xB33);
   }

   @Override
   public void registerDefaults() {
      this.addProperties(DEFAULTS);
   }

   @Override
   protected void addProperties(List properties) {
      super.addProperties(properties);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getStateClass() {
      return NumericFieldWidget.class;
   }

   protected NumericFieldWidget createEditor() {
      return new NumericFieldWidget();
   }

   @Override
   public String getCategory() {
      return "core/numeric_widgets";
   }

   @Override
   protected ComponentBase createBase() {
      return this.createEditor();
   }

   @Override
   protected ComponentBase createSpec() {
      return this.createEditor();
   }

   @Override
   protected Group createGroup() {
      return this.createEditor();
   }
}
