/*
 * Provides a single shared message type whose result class is LibraryLocationFolder. Its message,
 * payload and group factories all go through createInstance, so each call builds a fresh
 * LibraryLocationFolder. That class therefore serves as a Message, a Payload and a Group at once.
 * initialize fills the field list with the base type's default fields.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class LibraryLocationFolderResult extends MessageType {
    /**
     * Set once in the static block; the private constructor leaves this as the only instance.
     */
    public static final LibraryLocationFolderResult INSTANCE;

    private LibraryLocationFolderResult() {
        super("my_library_location_folder_result", 1369);
    }

    @Override
    public void initialize() {
        this.setFields(MessageType.DEFAULT_FIELDS);
    }

    @Override
    protected void setFields(final List list) {
        super.setFields(list);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getResultClass() {
        return LibraryLocationFolder.class;
    }

    protected LibraryLocationFolder createInstance() {
        return new LibraryLocationFolder();
    }

    @Override
    protected Message createMessage() {
        return this.createInstance();
    }

    @Override
    protected Payload createPayload() {
        return this.createInstance();
    }

    @Override
    protected Group createGroup() {
        return this.createInstance();
    }

    static {
        INSTANCE = new LibraryLocationFolderResult();
    }
}
