/*
 * A local-scope editor selection setting kind with a single shared instance, built from the
 * running application's session settings host and registered with SelectionKinds by register().
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class NoteEditorChannelSelection extends EditorSelection {
    public static final SettingKey SETTING =
            new SettingKey("note_editor_channel_selection",
                    EditorSelection.PARENT_KEY,
                    SettingScope.LOCAL);

    private static NoteEditorChannelSelection instance;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static NoteEditorChannelSelection getInstance() {
        if(instance == null) {
            instance = new NoteEditorChannelSelection(StudioApplication.getInstance().getSession().getSettingsHost());
        }
        return instance;
    }

    protected NoteEditorChannelSelection(SettingsHost host) {
        super(host);
    }

    @Override
    public SettingKey getKey() {
        return SETTING;
    }

    /**
     * Adds no controls for this kind.
     */
    @Override
    public void buildControls(ContentBuilder cfb, Component c, final SelectionListener l, VisibilityLabels visLabels) {

    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(NoteEditorChannelSelection.class);

}
}
