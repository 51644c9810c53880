/*
 * Holds one immutable set of engine settings: channel count, block size, sample rate, FFT size and
 * order, and two flags. The constructor checks lower bounds, stores the values, and after that the
 * getters only read them. equals and hashCode both use all seven fields, so two configs built with
 * the same settings are equal and hash alike, for example as map keys.
 */
package unnamed;

public final class EngineConfig {
   private final int channels;

   private final int blockSize;

   private final int sampleRate;

   private final int fftSize;

   private final int fftOrder;

   private final boolean assertions;

   private final boolean polyphonic;

   public EngineConfig(final int channels, final int blockSize, final int sampleRate, final int fftSize,
      final int fftOrder, final boolean assertions, final boolean polyphonic) {
      super();
      // These bounds are checked only by assert statements, so they run only when Java assertions
      // are enabled. Each bound is checked on its own. With assertions off, any int is stored.
      assert AssertUtil.check(channels >= 1);
      assert AssertUtil.check(blockSize >= 1);
      assert AssertUtil.check(sampleRate >= 44100);
      assert AssertUtil.check(fftSize >= 256);
      assert AssertUtil.check(fftOrder >= 8);
      this.channels = channels;
      this.blockSize = blockSize;
      this.sampleRate = sampleRate;
      this.fftSize = fftSize;
      this.fftOrder = fftOrder;
      this.assertions = assertions;
      this.polyphonic = polyphonic;
   }

   public int getChannels() {
      return channels;
   }

   public int getBlockSize() {
      return blockSize;
   }

   public int getSampleRate() {
      return sampleRate;
   }

   public int getFftSize() {
      return fftSize;
   }

   public int getFftOrder() {
      return fftOrder;
   }

   public boolean isAssertions() {
      return assertions;
   }

   public boolean isPolyphonic() {
      return polyphonic;
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + blockSize;
      // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
      result = prime * result + (assertions ? 1231 : 1237);
      result = prime * result + fftOrder;
      result = prime * result + fftSize;
      result = prime * result + (polyphonic ? 1231 : 1237);
      result = prime * result + channels;
      result = prime * result + sampleRate;
      return result;
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // Comparing classes instead of using instanceof works the same here because the class is
      // final.
      if (getClass() != obj.getClass())
         return false;
      final EngineConfig other = (EngineConfig) obj;
      if (blockSize != other.blockSize)
         return false;
      if (assertions != other.assertions)
         return false;
      if (fftOrder != other.fftOrder)
         return false;
      if (fftSize != other.fftSize)
         return false;
      if (polyphonic != other.polyphonic)
         return false;
      if (channels != other.channels)
         return false;
      if (sampleRate != other.sampleRate)
         return false;
      return true;
   }

   @Override
   public String toString() {
      // fftSize is not printed here; fft shows the order, so the builder defaults print fft=12.
      return "sr=" + getSampleRate() + ",bs=" + getBlockSize() + ",cs=" + getChannels() + ",fft=" + getFftOrder()
      + ",assert=" + isAssertions() + ",ispoly=" + isPolyphonic();
   }
}
