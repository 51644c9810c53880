/*
 * File-backed cache whose entries are document data read from local files. Each value the base
 * asks for comes from DocumentData.read on that file.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import java.io.IOException;

public class DocumentFileLoader extends AbstractFileCache
{
   public DocumentFileLoader( Owner2 owner, int maxEntries )
   {
      super( owner, false, maxEntries );
   }

   @Override
   protected Object loadValue( LocalFileLocation location ) throws IOException
   {
      return loadFrom( location );
   }

   protected DocumentData loadFrom( LocalFileLocation location ) throws IOException
   {
      // Directories are rejected only when assertions are enabled.
      assert Asserts.check( ! location.isDirectory() );
      return DocumentData.read( location.getFile() );
   }
}
