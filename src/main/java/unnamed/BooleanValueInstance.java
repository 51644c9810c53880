package unnamed;

/**
 * A boolean value as its descriptor hands it out.
 */
public abstract class BooleanValueInstance extends AbstractBooleanParameter3
    implements com.drarovan.ramona.core.ObjectGroup, com.drarovan.ramona.core.ObjectInstance
{
   protected BooleanValueInstance()
   {
   }
}
