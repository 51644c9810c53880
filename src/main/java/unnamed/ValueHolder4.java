/*
 * Holds a MeterSource fixed at construction and returns it from getValue.
 */
package unnamed;

public class ValueHolder4 implements ValueSource2 {

   public ValueHolder4(final MeterSource value) {
      this.value = value;
   }

   @Override
   public MeterSource getValue() {
      return value;
   }

   private final MeterSource value;
}
