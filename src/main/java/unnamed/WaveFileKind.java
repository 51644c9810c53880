/*
 * A WAV file type that answers with its own extension and name arrays, a "WAVE Audio" description
 * and "wav" as resource key; MIME types and codecs come from WavFileType unchanged.
 */
package unnamed;

import java.util.List;

/**
 * The kind of WAVE audio files: .wav, .wave.
 */
public class WaveFileKind extends WavFileType
{
   private static final String[] EXTENSIONS = { "wav", "wave" };
   private static final String[] NAMES = { "wav", "wave" };
   private static final WaveFileKind INSTANCE = new WaveFileKind();

   public static WaveFileKind getInstance()
   {
      return INSTANCE;
   }

   protected WaveFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      // The shared array itself is returned, so a change by one caller is seen by all.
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
      return "WAVE Audio";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("wav");
   }
}
