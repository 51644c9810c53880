/*
 * Singleton value type for StringValue. It is immutable, flagged as a value type, and builds new
 * StringValue objects through create. It reports StringValue.of() as its default instance.
 */
package unnamed;

import java.util.List;

public class StringValueType extends BaseValueType {

   private StringValueType() {
      super("string_value_type", 284);
   }

   public StringValue getValue() {
      // Uses StringValue.of() rather than the newValue constructor path.
      return StringValue.of();
   }

   @Override
   public boolean isMutable() {
      return false;
   }

   @Override
   public String getName() {
      return "value";
   }

   @Override
   public com.drarovan.ramona.core.Group getDefaultInstance() {
      return getValue();
   }

   @Override
   public void addDefaults() {
      collectChildren(BaseValueType.defaultKind);
   }

   @Override
   protected void collectChildren(final List list) {
      super.collectChildren(list);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getValueClass() {
      return StringValue.class;
   }

   protected StringValue newValue() {
      return new StringValue();
   }

   @Override
   protected com.drarovan.ramona.core.Group create() {
      return newValue();
   }

   @Override
   public boolean isValueType() {
      return true;
   }

   /**
    * Created during class initialization; the private constructor allows no other instance.
    */
   public static final StringValueType INSTANCE = new StringValueType();

   /** The only instance. */
   public static StringValueType getInstance() {
      return INSTANCE;
   }
}
