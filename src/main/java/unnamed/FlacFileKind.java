/*
 * Describes FLAC files by overriding the WAV file type's extensions, names and description, and is
 * shared through one static instance made when the class loads.
 */
package unnamed;

import java.util.List;

/**
 * The kind of FLAC audio files: .flac.
 */
public class FlacFileKind extends WavFileType
{
   private static final String[] EXTENSIONS = { "flac" };
   private static final String[] NAMES = { "flac" };
   private static final FlacFileKind INSTANCE = new FlacFileKind();

   public static FlacFileKind getInstance()
   {
      return INSTANCE;
   }

   protected FlacFileKind()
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
      return "FLAC Audio";
   }

   /**
    * Adds only the flac key, without calling the inherited method first.
    */
   @Override
   protected void addResourceKeys(List list)
   {
      list.add("flac");
   }
}
