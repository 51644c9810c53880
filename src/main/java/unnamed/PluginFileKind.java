/*
 * Describes plug-in files by extension as a singleton. getInstance always returns the one instance
 * built when the class loads, and the getters return fixed shared arrays.
 */
package unnamed;

import java.util.List;

/**
 * The kind of plug-in files: .vst3, .dll, .so.
 */
public class PluginFileKind extends FileKinds
{
   /**
    * getExtensions returns this array itself, so a caller that writes into it changes it for every
    * user.
    */
   private static final String[] EXTENSIONS = { "vst3", "dll", "so" };
   private static final String[] NAMES = { "plugin" };
   private static final PluginFileKind INSTANCE = new PluginFileKind();

   public static PluginFileKind getInstance()
   {
      return INSTANCE;
   }

   protected PluginFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      return EXTENSIONS;
   }

   @Override
   public String[] getNames()
   {
      return NAMES;
   }

   @Override
   public String getDescription()
   {
      return "Plug-in";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("plugin");
   }
}
