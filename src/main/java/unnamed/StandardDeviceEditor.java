/*
 * Device editor built through create, which runs initBase and buildContent before finishCreation,
 * then asserts that the editor reports itself created.
 */
package unnamed;

public class StandardDeviceEditor extends DeviceEditorBase {

    public static StandardDeviceEditor create() {
        final StandardDeviceEditor editor = new StandardDeviceEditor();
        editor.initialize();
        editor.finishCreation();
        assert FloatCore.checkLocalization(editor.isCreated());
        return editor;
    }

    protected StandardDeviceEditor() {
    }

    protected final void initialize() {
        super.initBase();

        buildContent();
    }

}
