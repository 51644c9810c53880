/*
 * Defines the single shared kind of device editors, registered under one name with id zero.
 */
package unnamed;

/**
 * Type of the device editors.
 */
public class DeviceEditorKind extends unnamed.EditorViewKind {

    public static final DeviceEditorKind INSTANCE = new DeviceEditorKind("device_editor_kind", 0);

    protected DeviceEditorKind(String name, int id) {
        super(name, id);
    }
}
