/*
 * Holds an index together with a scale and an offset, and takes four bytes in a buffer. read takes
 * an int index from the buffer. A repeated index shrinks scale and offset by a factor of 0.8,
 * while a new index resets both to 1.0. The display text names the preset entry at the index when
 * the type is an IndexedPresetSlot.
 */
package unnamed;

import com.drarovan.flt.prefs.PresetEntry;

import java.nio.ByteBuffer;

public class IndexedValueParameter extends ParameterBase {
   public static IndexedValueParameter create(BaseObject owner, int id) {
      IndexedValueParameter parameter = new IndexedValueParameter();
      parameter.initParameter(owner, id);
      parameter.finishSetup();

      assert Asserts.check(parameter.isValid());

      return parameter;
   }

   protected IndexedValueParameter() {
   }

   protected final void initParameter(BaseObject owner, int id) {
      super.initBase(owner, id);
      this.setupDefaults();
   }

   public int getDataSize() {
      return 4;
   }

   public void read(ByteBuffer buffer) {
      int index = buffer.getInt();
      // Example: with index 3 and scale 1.0, reading 3 twice gives a scale of 0.8 and then 0.64.
      // Reading 4 afterwards sets scale and offset back to 1.0.
      if (this.getIndex() != index) {
         this.setScale(1.0D);
         this.setOffset(1.0D);
      } else {
         this.setScale(this.getScale() * 0.8D);
         this.setOffset(this.getOffset() * 0.8D);
      }

      this.setIndex(index);
   }

   public void write(ByteBuffer buffer) {
      buffer.putInt(0);
   }

   /**
    * reset puts scale and offset at 0.0, which differs from the 1.0 that read uses for a new
    * index.
    */
   public void reset() {
      this.setIndex(0);
      this.setScale(0.0D);
      this.setOffset(0.0D);
   }

   public String getDisplayText() {
      // Example: index 2 whose slot entry is named "Pad" shows "Pad [2]". With no entry, or a type
      // that is not a preset slot, it shows "i: 2".
      DeviceType type = this.getType();
      if (type instanceof IndexedPresetSlot) {
         PresetEntry entry = ((IndexedPresetSlot)type).getEntry(this.getIndex());
         if (entry != null) {
            return entry.getName() + " [" + this.getIndex() + "]";
         }
      }

      return "i: " + this.getIndex();
   }

   /**
    * The parameter's type descriptor as a device type (an indexed value's preset slot list), or
    * null while its descriptor is of another kind.
    */
   public DeviceType getType() {
      Object type = super.getType();
      return type instanceof DeviceType ? (DeviceType)type : null;
   }
}
