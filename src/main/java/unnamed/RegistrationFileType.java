/*
 * Singleton file type for registration files, with one extension, one MIME name and a fixed
 * description.
 */
package unnamed;

import java.util.List;

public class RegistrationFileType extends FileType2 {
    /**
     * getExtensions and getNames return these shared arrays directly, so a caller that changes one
     * changes every later result.
     */
    private static final String[] EXTENSIONS = new String[]{"bwreg"};
    private static final String[] MIME_TYPES = new String[]{"application/drarovan-registration-file"};
    private static final RegistrationFileType INSTANCE = new RegistrationFileType();

    public static RegistrationFileType getInstance() {
        return INSTANCE;
    }

    @Override
    protected void addResourceKeys(List result) {
        // This type's own resource key is added before the inherited keys.
        result.add("drarovan-registration");
        super.addResourceKeys(result);
    }

    @Override
    public String[] getExtensions() {
        return EXTENSIONS;
    }

    @Override
    public String[] getNames() {
        return MIME_TYPES;
    }

    @Override
    public String getDescription() {
        return "Acme Registration File";
    }
}
