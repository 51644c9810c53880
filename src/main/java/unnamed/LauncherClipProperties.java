/*
 * Singleton schema for a properties type registered under a name and a numeric id, with
 * PropertiesSchema.TYPE as its supertype. After the inherited fields are set up it adds a
 * not_engine property set to true. Instances are new LauncherClipNoteProperties objects that
 * createInstance makes through createProperties. The type is not hidden and is listed under the
 * properties category.
 */
package unnamed;

import java.util.List;

public class LauncherClipProperties extends PropertiesSchema
{
   private LauncherClipProperties()
   {
      super( "launcher_clip_instrument_and_audio_note_properties", 887 );
   }

   @Override
   public void initSuperType()
   {
      setSuperType( PropertiesSchema.TYPE );
   }

   @Override
   protected void initFields( final List list )
   {
      super.initFields( list );
      setProperty(
         "not_engine",
         Boolean.TRUE );
   }

   @Override
   public void completeInit()
   {
      super.completeInit();
   }

   @Override
   public Class getInstanceClass()
   {
      return LauncherClipNoteProperties.class;
   }

   protected LauncherClipNoteProperties createProperties()
   {
      return new LauncherClipNoteProperties();
   }

   @Override
   public boolean isHidden()
   {
      return false;
   }

   @Override
   public String getCategory()
   {
      return "properties";
   }

   @Override
   protected com.drarovan.ramona.core.Group createInstance()
   {
      return createProperties();
   }

   public static final LauncherClipProperties INSTANCE = new LauncherClipProperties();
}
