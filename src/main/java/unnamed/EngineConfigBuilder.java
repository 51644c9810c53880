/*
 * Mutable settings with defaults that build copies into an EngineConfig. The defaults 2, 256,
 * 44100, 4096 and 12 meet every constructor bound.
 */
package unnamed;

public final class EngineConfigBuilder {

   public int channels = 2;

   public int blockSize = 256;

   public int sampleRate = 44100;

   public int fftSize = 4096;

   public int fftOrder = 12;

   public boolean assertions = false;

   public boolean polyphonic = true;

   public EngineConfig build() {
      return new EngineConfig(channels, blockSize, sampleRate, fftSize, fftOrder, assertions, polyphonic);
   }

}
