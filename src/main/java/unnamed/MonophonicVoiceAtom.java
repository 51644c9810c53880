/*
 * A singleton type descriptor named "monophonic_voice_atom" with id 408. Its superclass is
 * VoiceAtomType.INSTANCE, its instances are MonophonicVoice, and its category is "voice_logic". It
 * adds no fields beyond the superclass's.
 */
package unnamed;

import java.util.List;

public class MonophonicVoiceAtom extends VoiceAtomType
{
   public static final MonophonicVoiceAtom INSTANCE = new MonophonicVoiceAtom();
   
   
   private MonophonicVoiceAtom() {
      super( "monophonic_voice_atom"
      , 408 );
   }
   
   /**
    * Lets subclasses register under their own name and id instead of the fixed ones above.
    */
   protected MonophonicVoiceAtom( final String  name
                                  , final int baseType ) {
      super(name, baseType);
   }
   @Override public void initialize() {
      setSuperclass( VoiceAtomType.INSTANCE );
   }
   
   @Override protected void collectFields( final List  os          ) {
      super.collectFields( os );
   }
   
   
   @Override public void postInitialize()    {
      super.postInitialize();
   }
   
   @Override public Class getInstanceClass()          {
      return MonophonicVoice.class;
   }
   
   
   
   
   @Override public String getCategory()          {
      return (   "voice_logic"   );
   }
   
}
