package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A folder of samples that the user added to the library, with the sample presets found in it.
 */
public class SampleFolder extends LibrarySource implements SampleLocation {
    private final List presets = new ArrayList();

    protected SampleFolder() {
    }

    public static SampleFolder create(final String name, final File root, final boolean editable,
        final boolean indexable, final ProjectManager manager)
    {
        final SampleFolder folder = new SampleFolder();
        folder.setUp(name, root, editable, indexable, manager);
        return folder;
    }

    /** The folder's id: its absolute path. */
    public Object getId() {
        return getRoot().getAbsolutePath();
    }

    /** The sample presets of the folder, in the order they were found. */
    public List getPresets() {
        return Collections.unmodifiableList(presets);
    }

    public void addPreset(final Object preset) {
        presets.add(preset);
    }
}
