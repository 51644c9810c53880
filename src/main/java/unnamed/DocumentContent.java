package unnamed;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;

import java.io.File;
import java.io.IOException;

/**
 * The content of a document read from a file, as the document caches keep it (DocumentLoader,
 * TickScheduler): the root object of the file. A device document's root may be a device model,
 * which the loader readies. The content shown by a document widget is a DocumentContentView.
 */
public interface DocumentContent
{
  /**
   * Reads the document in the file; a file whose root object is no document content is refused
   * as one of an unexpected type.
   */
  static DocumentHandle read(final File file) throws IOException, SerializationException
  {
    final Object root = DocumentData.read(file).getRoot();
    if (!(root instanceof DocumentContent)) {
      throw new UnexpectedObjectTypeException(DocumentContent.class.getName(),
          root == null ? "null" : root.getClass().getName());
    }
    return new DocumentHandle((DocumentContent) root);
  }
}
