package unnamed;

/**
 * Type descriptor of the voice atoms, which hold the state of one voice; it is itself the type
 * all voice atom types derive from.
 */
public class VoiceAtomType extends DetectorBase implements GeneratedNodeDescriptor
{
   public static final VoiceAtomType INSTANCE = new VoiceAtomType("voice_atom", 0);

   protected VoiceAtomType(final String name, final int id)
   {
      super(name, id);
   }

   protected void setSuperclass(final Object type)
   {
      addSuperType(type);
   }

   public void postInitialize()
   {
      postInit();
   }
}
