package unnamed;

/**
 * The settings an engine runs with.
 */
public interface EngineSettings
{
   /** The sample rate the engine runs at, in hertz: the running application's audio format. */
   default int getSampleRate()
   {
      return com.drarovan.flt.app.FloatMainApplication.getInstance5().getAudioSettings().getSampleRate();
   }

   /** The block size the engine processes, in samples: the running application's audio format. */
   default int getBlockSize()
   {
      return com.drarovan.flt.app.FloatMainApplication.getInstance5().getAudioSettings().getBlockSize();
   }
}
