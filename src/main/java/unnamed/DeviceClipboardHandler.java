package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.util.List;

/**
 * Finds device preset files among the files on the clipboard and offers their locations, so that
 * the devices can be pasted.
 */
public class DeviceClipboardHandler extends ClipboardAnalyzer {

    @Override
    public Class[] getSupportedTypes() {
        return new Class[] {LocalFileLocation.class};
    }

    @Override
    protected void analyze(ClipboardContent content, List addedObjects, List lazyEntriesToAdd) {
        for (Object object : content.getObjects()) {
            if (object instanceof File && isDevicePreset((File) object)) {
                addedObjects.add(new LocalFileLocation((File) object));
            }
        }
    }

    private static boolean isDevicePreset(File file) {
        final String name = file.getName().toLowerCase();
        return file.isFile() && (name.endsWith(".bwpreset") || name.endsWith(".flp"));
    }
}
