package unnamed;

/**
 * A reference to a file, with its location on this machine.
 */
public class FileRefNode extends BaseObject {

    private FileLocationNode location;

    public FileLocationNode getLocation() {
        return location;
    }

    public void setLocation(FileLocationNode location) {
        this.location = location;
    }
}
