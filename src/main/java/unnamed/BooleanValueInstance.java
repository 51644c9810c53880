package unnamed;

/**
 * A boolean value as its descriptor hands it out.
 */
public abstract class BooleanValueInstance extends AbstractBooleanParameter3
{
   protected BooleanValueInstance()
   {
   }
}
