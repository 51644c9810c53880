package unnamed;

import com.drarovan.flt.document.core.iface.FileSource;

/** A sample whose audio file can be read (duration, sample rate, path). */
public interface SampleFileSource {
    FileSource getFile();

    /** The part of the sample the clip plays: where it starts and how long it is. */
    TimeRegion getTimeRange();
}
