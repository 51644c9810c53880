/*
 * Stereo device with one "In" input, one "Out" output and a visible "Set" parameter; create() runs
 * init and afterCreate, then asserts validity. It reports latency only while inside an effectively
 * enabled chain. The report is the base latency, multiplied by an oversampling factor when the
 * unit is samples at 44 kHz, plus project insert, delay and block-size latency as its flags
 * request. applyLatency reverses that sum to store a base latency and tells the project.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

public class ChannelSendDevice extends DeviceBase implements LatencyReporter {
   public static ChannelSendDevice create() {
      ChannelSendDevice device = new ChannelSendDevice();
      device.init();
      device.afterCreate();
      assert Asserts.checkValid(device.isValid());
      return device;
   }

   protected ChannelSendDevice() {
   }

   protected final void init() {
      super.initBase();
      this.setupDefaults();
   }

   @Override
   protected void createPorts() {
      this.addInput(ParameterFactory.createInput("In", ParameterType.STEREO));
      this.addOutput(ParameterFactory.createOutput("Out", ParameterType.STEREO));
      ParameterSpec setParameter = ParameterSpec.create("Set", ValueRange.create(0, 16384, 0));
      setParameter.setVisible(true);
      this.addParameter(setParameter);
   }

   @Override
   public int getLatencySamples() {
      // Without an enabled enclosing chain the reported latency is 0.
      ChainDevice chain = (ChainDevice)this.findAncestor(ChainDevice.class);
      if (chain != null && chain.isEffectivelyEnabled()) {
         Project project = chain.getProject();
         int extraLatency = 0;
         if (this.hasInsertLatency()) {
            extraLatency += project.getInsertLatency();
         }

         if (this.hasDelayLatency()) {
            extraLatency += project.getDelayLatency();
         }

         if (this.usesLookahead()) {
            extraLatency += project.getEngineSettings().getBlockSize();
         }

         // Example: base 100 at 96000 Hz gives factor 2, so 200 plus extras; Math.max turns a
         // negative sum into 0.
         if (this.getLatencyUnit() == LatencyUnit.SAMPLES_AT_44KHZ) {
            return Math.max(0, this.getBaseLatency() * this.getOversamplingFactor() + extraLatency);
         } else {
            return Math.max(0, this.getBaseLatency() + extraLatency);
         }
      } else {
         return 0;
      }
   }

   private int getOversamplingFactor() {
      double sampleRate = this.getSampleRate();
      // Rates above 160000 give 4, above 120000 give 3, above 80000 give 2, otherwise 1; for
      // example 176400 gives 4 and exactly 80000 gives 1.
      if (sampleRate > 160000.0) {
         return 4;
      } else if (sampleRate > 120000.0) {
         return 3;
      } else {
         return sampleRate > 80000.0 ? 2 : 1;
      }
   }

   private double getSampleRate() {
      Project project = this.getProject();
      assert Asserts.checkState(project != null);
      // Without a project, the rate comes from the current scheduler, after the assertion.
      return project != null ? project.getEngineSettings().getSampleRate() : Scheduler2.getCurrent().getSampleRate();
   }

   // Inverse of getLatencySamples: stores the base latency for the given total.
   @Override
   protected void applyLatency(int totalLatency) {
      ChainDevice chain = (ChainDevice)this.findAncestor(ChainDevice.class);
      // Outside an enabled chain nothing is stored and the project is not notified.
      if (chain != null && chain.isEffectivelyEnabled()) {
         Project project = chain.getProject();
         int extraLatency = 0;
         if (this.hasInsertLatency()) {
            extraLatency += project.getInsertLatency();
         }

         if (this.hasDelayLatency()) {
            extraLatency += project.getDelayLatency();
         }

         if (this.usesLookahead()) {
            extraLatency += project.getEngineSettings().getBlockSize();
         }

         // Example: total 500 with extras 300 leaves 200, and factor 2 stores 100, which
         // getLatencySamples turns back into 500. Integer division drops remainders, so 201 stores
         // 100.
         int baseLatency = totalLatency - extraLatency;
         if (this.getLatencyUnit() == LatencyUnit.SAMPLES_AT_44KHZ) {
            baseLatency /= this.getOversamplingFactor();
         }

         this.setReportedLatency(baseLatency);
         project.notifyLatencyChanged();
      }
   }
}
