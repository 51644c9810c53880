/*
 * Describes a fatal test condition that a file path exists as a file, as a directory or as either.
 * A stream constructor rebuilds it from a BinaryReader, with the file read through a FileMapper.
 * write emits the same fields in the same order. describe turns the condition into readable text.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;
import java.io.File;
import java.io.IOException;

public abstract class FileExistsCondition extends TestMessage {

   private final File file;
   private final FileCheckType checkType;

   protected FileExistsCondition(final BinaryReader br, final FileMapper mapper, final int version)
         throws IOException {
      super(br, version);
      file = mapper.readFile(br, version);
      // The check type is stored as its enum ordinal, so reordering FileCheckType constants
      // changes how stored data is read, and an out-of-range int throws
      // ArrayIndexOutOfBoundsException.
      checkType = FileCheckType.values()[br.readInt()];
   }

   @Override
   public void write(final ByteOrderDataOutput sink, final FileMapper mapper) throws IOException {
      // Writes in the order the reading constructor reads: base fields, then the file through the
      // mapper, then the check type ordinal.
      super.write(sink, mapper);
      mapper.writeFile(sink, file);
      sink.writeInt(checkType.ordinal());
   }

   protected FileExistsCondition(final File file, final FileCheckType checkType,
         final StackTraceElement[] creationStackTrace) {
      super(creationStackTrace);
      this.file = file;
      this.checkType = checkType;
   }

   @Override
   public String describe() {
      switch (checkType) {
         case FILE:
            return getFile().getPath() + " exists and is file"; //$NON-NLS-1$
         case DIRECTORY:
            return getFile().getPath() + " exists and is directory"; //$NON-NLS-1$
         case FILE_OR_DIRECTORY:
            return getFile().getPath() + " exists"; //$NON-NLS-1$
         default:
            // The three known check types never reach this branch; with assertions enabled the
            // state is reported, otherwise the text falls back to the plain existence wording.
            assert TestProtocolAssertions.reportIllegalState("Invalid file exists check type"); //$NON-NLS-1$
            return getFile().getPath() + " exists"; //$NON-NLS-1$
      }
   }

   public File getFile() {
      return file;
   }

   @Override
   public boolean isFatal() {
      // This is fatal for every check type.
      return true;
   }

}
