/*
 * Describes the AIFF audio file kind as one shared instance that reuses the WAV file type's
 * handling, with its own extensions, name, description and resource key.
 */
package unnamed;

import java.util.List;

/**
 * The kind of AIFF audio files: .aif, .aiff.
 */
public class AiffFileKind extends WavFileType
{
   private static final String[] EXTENSIONS = { "aif", "aiff" };
   private static final String[] NAMES = { "aiff" };
   private static final AiffFileKind INSTANCE = new AiffFileKind();

   public static AiffFileKind getInstance()
   {
      return INSTANCE;
   }

   protected AiffFileKind()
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
      return "AIFF Audio";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // Adds only the aiff key; super is not called, so no inherited keys are added.
      list.add("aiff");
   }
}
