/*
 * Wraps a handle and one byte value as a task whose run releases an interface through that handle,
 * passing this task along.
 */
package unnamed;

class ByteAction implements Task2 {

   private final UsbHandleImpl handle;
   private final byte byteValue;

   ByteAction(UsbHandleImpl handle, byte value) {
      this.handle = handle;
      this.byteValue = value;
   }

   public byte getByteValue() {
      return this.byteValue;
   }

   @Override
   public void run() {
      this.handle.releaseInterface(this);
   }

}
