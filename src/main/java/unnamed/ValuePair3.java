package unnamed;

public class ValuePair3 extends ValueHolder2 {
   private final Object first;
   private final Object second;
   private final boolean ready;

   public ValuePair3(Object source, Object first, Object second) {
      super(source);
      this.first = first;
      this.second = second;
      // Always true after construction.
      this.ready = true;
   }

   public Object getFirst() {
      return this.first;
   }

   /** The value after the change, as change listeners call the first value. */
   public Object getNewValue() {
      return getFirst();
   }

   public boolean isReady() {
      return this.ready;
   }

   public Object getSecond() {
      // Asserts readiness before the second value is handed out.
      assert ValueModelsChecks.requireThird(this.ready);

      return this.second;
   }
}
