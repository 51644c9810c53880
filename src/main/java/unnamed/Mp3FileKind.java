/*
 * Describes MP3 audio files to the file-type code inherited from WavFileType: one shared instance
 * gives the mp3 extension, the mp3 name and the "MP3 Audio" description.
 */
package unnamed;

import java.util.List;

/**
 * The kind of MP3 audio files: .mp3.
 */
public class Mp3FileKind extends WavFileType
{
   private static final String[] EXTENSIONS = { "mp3" };
   private static final String[] NAMES = { "mp3" };
   private static final Mp3FileKind INSTANCE = new Mp3FileKind();

   public static Mp3FileKind getInstance()
   {
      return INSTANCE;
   }

   protected Mp3FileKind()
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
      return "MP3 Audio";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // Adds only the mp3 key, because the inherited addResourceKeys is not called.
      list.add("mp3");
   }
}
