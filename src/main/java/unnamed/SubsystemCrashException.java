/*
 * Fatal error message naming a crashed subsystem that can round-trip through a binary stream. The
 * reading constructor reads the superclass fields and then the subsystem string, and write writes
 * them in the same order, so the two must stay in step.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;

public class SubsystemCrashException extends TestMessage {
   private final String subsystem;

   public SubsystemCrashException(BinaryReader reader, int n) throws IOException {
      super(reader, n);
      this.subsystem = reader.readString();
   }

   @Override
   public void write(ByteOrderDataOutput out, FileMapper context) throws IOException {
      super.write(out, context);
      out.writeString(this.subsystem);
   }

   public SubsystemCrashException(String subsystem, Throwable cause) {
      super(cause);
      this.subsystem = subsystem;
   }

   @Override
   public String describe() {
      return "Application crashed in sub-system " + this.subsystem;
   }

   @Override
   public Severity getSeverity() {
      return Severity.ERROR;
   }

   @Override
   public boolean isFatal() {
      return true;
   }

   @Override
   protected ErrorType getErrorType() {
      return ErrorType.APPLICATION_CRASHED;
   }
}
