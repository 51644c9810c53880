/*
 * Holds the positions of up to 128 voices in three dimensions, along with their mean. readFrom
 * fills a flat float array from a voice count followed by that many coordinate triples, then sets
 * X, Y and Z to the means; writeTo fills a block of the same size with zeros. The listener
 * overrides bracket each change with the tracker: afterAdd follows an add, and beforeRemove comes
 * before a remove.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class VoiceSpread extends SpreadBase implements ValueSource, ConnectionAware {
   /**
    * Voice count from the last read, set back to 0 by reset and onDetach; it is also exposed as
    * the _voices value.
    */
   private IntegerHolder voiceCount = new IntegerHolder(0);
   /**
    * Flat coordinate array: voice i, dimension j sits at 3*i + j, giving 384 floats in all.
    */
   private float[] positions;
   static final boolean ASSERTIONS_DISABLED = !VoiceSpread.class.desiredAssertionStatus();

   /**
    * The order matters: initialize sets up the base and parameters before prepare, and the
    * assertion then checks the result.
    */
   public static VoiceSpread create() {
      VoiceSpread spread = new VoiceSpread();
      spread.initialize();
      spread.prepare();
      if (!ASSERTIONS_DISABLED && !Asserts.checkState(spread.isValid())) {
         throw new AssertionError();
      } else {
         return spread;
      }
   }

   protected VoiceSpread() {
      this.positions = new float[maxVoices() * dimensions()];
   }

   protected final void initialize() {
      super.initializeBase();
      this.setupParameters();
   }

   @Override
   public int getFlags() {
      return 0;
   }

   @Override
   protected DefaultState createState() {
      return DefaultState.create();
   }

   @Override
   protected void createParameters() {
      for(int i = 0; i < this.getParameterCount(); ++i) {
         this.addParameter(ParameterFactory.create(ParameterType.SCALAR));
      }

   }

   @Override
   protected void setCount(int count) {
      super.setCount(count);
      this.refresh();
   }

   @Override
   public boolean isPlayable() {
      return false;
   }

   @Override
   public int getDataSize() {
      // 4 bytes of count plus 4 bytes per float: 4 + 4*3*128 = 1540.
      return 4 + 4 * dimensions() * maxVoices();
   }

   private static int maxVoices() {
      return 128;
   }

   private static int dimensions() {
      return 3;
   }

   /**
    * Reads the count, clamped to 128 when assertions are off, then that many float triples; slots
    * past the count keep their earlier values. Each axis gets the mean: two voices with x 0.2 and
    * 0.6 give X 0.4, one voice gives its own value, and none gives 0.
    */
   @Override
   public void readFrom(ByteBuffer buffer) {
      int voices = buffer.getInt();
      if (!ASSERTIONS_DISABLED && !Asserts.check(voices >= 0)) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !Asserts.check(voices <= maxVoices())) {
         throw new AssertionError();
      } else {
         voices = Math.min(voices, maxVoices());
         boolean changed = this.voiceCount.getIntegerValue() != voices;
         this.voiceCount.setIntegerValue(voices);
         float[] avParams = new float[dimensions()];

         for(int i = 0; i < voices; ++i) {
            for(int j = 0; j < dimensions(); ++j) {
               int idx = dimensions() * i + j;
               float p = buffer.getFloat();
               if (p != this.positions[idx]) {
                  changed = true;
               }

               this.positions[idx] = p;
               avParams[j] += p;
            }
         }

         this.setX(voices > 1 ? (double)(avParams[0] / (float)voices) : (double)avParams[0]);
         this.setY(voices > 1 ? (double)(avParams[1] / (float)voices) : (double)avParams[1]);
         this.setZ(voices > 1 ? (double)(avParams[2] / (float)voices) : (double)avParams[2]);
         this.markDirty(false);
      }
   }

   @Override
   public void writeTo(ByteBuffer buffer) {
      // Writes getDataSize()/4 = 385 zero ints, 1540 bytes, whatever the current state.
      for(int i = 0; i < this.getDataSize(); i += 4) {
         buffer.putInt(0);
      }

   }

   @Override
   public void visit(Consumer visitor) {
      ParameterSnapshot snapshot = ParameterSnapshot.create();
      snapshot.setOwner(this);
      visitor.accept(snapshot);
   }

   @Override
   public void reset() {
      // Clears only the count; the positions stay until the next read overwrites them.
      this.voiceCount.setIntegerValue(0);
   }

   @Override
   public void onDetach(Project project) {
      this.voiceCount.setIntegerValue(0);
      // Passes true, unlike readFrom, which passes false.
      this.markDirty(true);
   }

   @Override
   public boolean isLocalOnly() {
      return false;
   }

   @Override
   public void collectValues(boolean isScript, BiConsumer values) {
      super.collectValues(isScript, values);
      String idPrefix = this.getIdPrefix();
      // Values are added only under a non-empty prefix; prefix p gives p_voices, p_x, p_y and p_z.
      if (!idPrefix.isEmpty()) {
         values.accept(idPrefix + "_voices", this.voiceCount);
         values.accept(idPrefix + "_x", this.getXParameter());
         values.accept(idPrefix + "_y", this.getYParameter());
         values.accept(idPrefix + "_z", this.getZParameter());
      }

   }

   @Override
   public void addDivisionListener(EventListener listener) {
      super.addDivisionListener(listener);
      // The tracker is told only after super has registered the listener.
      this.getTracker().afterAdd();
   }

   @Override
   public void removeDivisionListener(EventListener listener) {
      // The tracker is told while the listener is still registered, before super removes it.
      this.getTracker().beforeRemove();
      super.removeDivisionListener(listener);
   }

   @Override
   public void addFeelListener(EventListener listener) {
      super.addFeelListener(listener);
      this.getTracker().afterAdd();
   }

   @Override
   public void removeFeelListener(EventListener listener) {
      this.getTracker().beforeRemove();
      super.removeFeelListener(listener);
   }

   @Override
   public void addEnabledListener(EventListener listener) {
      super.addEnabledListener(listener);
      this.getTracker().afterAdd();
   }

   @Override
   public void removeEnabledListener(EventListener listener) {
      this.getTracker().beforeRemove();
      super.removeEnabledListener(listener);
   }

   @Override
   public int getVoiceCount() {
      return this.voiceCount.getIntegerValue();
   }

   @Override
   public float getPosition(int voiceIndex, int dimension) {
      // Not checked against getVoiceCount(): an index past the count returns whatever was last
      // read into that slot.
      return this.positions[dimensions() * voiceIndex + dimension];
   }
}
