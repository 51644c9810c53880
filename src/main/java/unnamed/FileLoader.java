package unnamed;

import com.drarovan.flt.document.file.FileLocation;

/**
 * A view that loads files into its target (a device, a track...); without a target it loads
 * nothing.
 */
public interface FileLoader {
    Object getTarget();

    /** Loads the file at the location into the target, replacing what it holds or added to it. */
    void load(FileLocation location, boolean add);
}
