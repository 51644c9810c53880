package unnamed;

import com.drarovan.flt.file.format.DocumentObjects;
import com.drarovan.flt.file.format.FloatFileFormat;

import java.io.File;
import java.io.IOException;

/**
 * The content of a document file as it was read: its root object, with everything held in it.
 */
public class DocumentData {

    private final Object root;

    private DocumentData(Object root) {
        this.root = root;
    }

    public static DocumentData read(File file) throws IOException {
        try {
            return new DocumentData(DocumentObjects.toObject(FloatFileFormat.getInstance().read(CacheFile.fromFile(file))));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Could not read document " + file, e);
        }
    }

    public Object getRoot() {
        return root;
    }
}
