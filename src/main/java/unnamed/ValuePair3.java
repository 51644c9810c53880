package unnamed;

/** A change of two values; the type arguments are those of the first and second value. */
public class ValuePair3<A, B> extends ValueHolder2 {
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

   @SuppressWarnings("unchecked")
   public A getFirst() {
      return (A) this.first;
   }

   /** The value after the change, as change listeners call the first value. */
   public A getNewValue() {
      return getFirst();
   }

   public boolean isReady() {
      return this.ready;
   }

   @SuppressWarnings("unchecked")
   public B getSecond() {
      // Asserts readiness before the second value is handed out.
      assert ValueModelsChecks.requireThird(this.ready);

      return (B) this.second;
   }
}
