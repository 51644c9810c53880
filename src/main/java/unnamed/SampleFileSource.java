package unnamed;

import com.drarovan.flt.document.core.iface.FileSource;

/** A sample whose audio file can be read (duration, sample rate, path). */
public interface SampleFileSource {
    FileSource getFile();
}
