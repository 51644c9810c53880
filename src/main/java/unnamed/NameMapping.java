package unnamed;

/**
 * A rename recorded in a preset: the name an object had and the name it has now.
 */
public final class NameMapping {

    private final String oldName;
    private final String newName;

    public NameMapping(String oldName, String newName) {
        this.oldName = oldName;
        this.newName = newName;
    }

    public String getOldName() {
        return oldName;
    }

    public String getNewName() {
        return newName;
    }
}
