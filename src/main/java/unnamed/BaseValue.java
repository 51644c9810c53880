package unnamed;

/**
 * Base of the value classes: a model object holding one value, usable from its creation until it
 * is disposed.
 */
public abstract class BaseValue extends ParameterValue
{
   protected BaseValue()
   {
   }

   public boolean isInitialized()
   {
      return !isDisposed();
   }

   /**
    * While its listeners hear a change, the set of listeners may not grow.
    */
   public boolean isSizeLocked()
   {
      return isNotifying();
   }
}
