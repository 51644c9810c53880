/*
 * Singleton file type that reports one extension and one MIME type and contributes its own
 * resource key.
 */
package unnamed;

import java.util.List;

public class RegistrationRequestFileType extends FileKinds {

    private final static String[] extensions = {"bwregrequest"};
    private final static String[] mimeTypes = {"application/drarovan-registration-request-file"};
    private final static RegistrationRequestFileType INSTANCE = new RegistrationRequestFileType();

    public static RegistrationRequestFileType getInstance() {
        return INSTANCE;
    }

    /**
     * Adds its key before calling the superclass, so it precedes whatever the superclass adds.
     */
    @Override
    protected void addResourceKeys(final List keys) {
        keys.add("drarovan-registration-request");
        super.addResourceKeys(keys);
    }

    @Override
    public String getDescription() {
        return "Acme Registration Request File";
    }

    /**
     * Returns the static MIME type array itself, not a copy.
     */
    @Override
    public String[] getNames() {
        return mimeTypes;
    }

    @Override
    public String[] getExtensions() {
        return extensions;
    }
}
