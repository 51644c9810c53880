package unnamed;

import com.drarovan.flt.app.DefaultFileLoadCallback;

/**
 * Type of the context objects. DEFAULT is the context that plug-in hosts start from: the file-load
 * callback used when no thread has a context of its own.
 */
public interface ContextType {

    FileLoadCallback DEFAULT = DefaultFileLoadCallback.INSTANCE;
}
