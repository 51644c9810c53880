package unnamed;

/**
 * A page of remote controls in one of a device's page lists: its name, which can be watched and
 * renamed, the list it belongs to, and whether it is a page of the device's preset.
 */
final class RemoteControlPageItem implements RemoteControlPage {
    private final ValueCell name;
    private final RemoteControlPageList owner;
    private final java.util.List parameters;

    RemoteControlPageItem(final String name, final RemoteControlPageList owner, final java.util.List parameters) {
        this.name = new ValueCell(name);
        this.owner = owner;
        this.parameters = parameters;
    }

    public ValueCell nameProperty() {
        return name;
    }

    public String getName() {
        return (String) name.getValue();
    }

    public void setName(final String newName) {
        name.setValue(newName);
    }

    public Object getOwner() {
        return owner;
    }

    public boolean isPresetPage() {
        return owner.isPresetPages();
    }

    public java.util.List getParameters() {
        return java.util.Collections.unmodifiableList(parameters);
    }
}
