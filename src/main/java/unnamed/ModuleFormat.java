/*
 * Describes the module file format through one shared instance: the bwmodule extension, two MIME
 * types and a display name. It adds device_module to the traits ahead of the inherited ones, and
 * module to the labels after the inherited ones.
 */
package unnamed;

import java.util.List;

public class ModuleFormat extends FileFormat {
    private static final String[] FILE_EXTENSIONS = new String[] {"bwmodule"};
    public static final String[] MIME_TYPES = new String[]{"application/drarovan-module", "drarovan/module"};

    @Override
    public String[] getFileExtensions() {
        return FILE_EXTENSIONS;
    }

    @Override
    public String[] getMimeTypes() {
        return MIME_TYPES;
    }

    @Override
    protected void addTraits(List traits) {
        traits.add("device_module");
        super.addTraits(traits);
    }

    @Override
    public String getDisplayName() {
        return "Nordlicht Module";
    }

    @Override
    protected void addLabels(List labels) {
        super.addLabels(labels);
        labels.add("module");
    }

    private static final ModuleFormat INSTANCE = new ModuleFormat();

    public static ModuleFormat getInstance() {
        return INSTANCE;
    }

    protected ModuleFormat() {

    }

}
