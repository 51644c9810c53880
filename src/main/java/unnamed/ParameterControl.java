/*
 * Value control with an amount, a reset, edit start, end and cancel steps, and named boolean
 * flags.
 */
package unnamed;

public interface ParameterControl extends ValueControl
{
   double getAmount();


   void reset();


   void startEdit();


   void endEdit();


   void cancelEdit();


   void setFlag(String key, boolean value);
}
