/*
 * Describes modulator preset files for the FileKinds base: one shared instance reports their
 * single extension, single name, display description and resource key.
 */
package unnamed;

import java.util.List;

/**
 * The kind of modulator presets: .bwmodulator.
 */
public class ModulatorFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "bwmodulator" };
   private static final String[] NAMES = { "modulator" };
   private static final ModulatorFileKind INSTANCE = new ModulatorFileKind();

   public static ModulatorFileKind getInstance()
   {
      return INSTANCE;
   }

   protected ModulatorFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      // The shared array itself is returned, so a caller writing into it changes every later
      // result.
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
      return "Modulator";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("modulator");
   }
}
