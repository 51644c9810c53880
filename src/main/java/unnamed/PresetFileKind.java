/*
 * Names the device preset file kind: the "preset" extension and name, a fixed description and one
 * resource key.
 */
package unnamed;

import java.util.List;

/**
 * The kind of device preset files.
 */
public class PresetFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "preset" };
   private static final String[] NAMES = { "preset" };
   /**
    * Built once, and the constructor does no work, so any caller of getInstance shares this one
    * object.
    */
   private static final PresetFileKind INSTANCE = new PresetFileKind();

   public static PresetFileKind getInstance()
   {
      return INSTANCE;
   }

   protected PresetFileKind()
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
      return "Device Preset";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // The resource key is the same word as the extension and the name.
      list.add("preset");
   }
}
