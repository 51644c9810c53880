package unnamed;

/**
 * A key as the keyboard layout reports it.
 */
public interface KeySymbol {
   String getName();

   /** A dead key only changes the next typed character and types nothing itself. */
   boolean isDeadKey();
}
