/*
 * Describes the controller preferences page type as a single shared instance with its own name and
 * number, inheriting from PreferencesWidget.INSTANCE when built. The public create methods return
 * a fully built ControllerPreferences. The protected ones return a bare new page that has run
 * neither buildPage nor finishInit.
 */
package unnamed;

import java.util.List;

public class MidiPreferencesWidget extends PreferencesWidget {
    /**
     * The only instance, since the constructor is private; AbstractControllerPreferences attaches
     * its pages to it.
     */
    public static final MidiPreferencesWidget INSTANCE = new MidiPreferencesWidget();

    private MidiPreferencesWidget() {
        super("float_midi_preferences_widget", 2514);
    }

    @Override
    public void build() {
        inheritFrom(PreferencesWidget.INSTANCE);
    }

    @Override
    protected void populate(List list) {
        super.populate(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getPageClass() {
        return ControllerPreferences.class;
    }

    /**
     * Unbuilt: buildPage and finishInit have not run, so getRoot still returns null.
     */
    protected ControllerPreferences newPage() {
        return new ControllerPreferences();
    }

    @Override
    public boolean isBuiltIn() {
        return true;
    }

    /**
     * Returns a page built through createInitialized.
     */
    public ControllerPreferences createPreferencesPage() {
        return ControllerPreferences.createInitialized();
    }

    /**
     * Every preferences widget type here uses the same key, "preferences".
     */
    @Override
    public String getKey() {
        return "preferences";
    }

    @Override
    public BasePreferences createPreferences() {
        return createPreferencesPage();
    }

    @Override
    protected BasePreferences createPage() {
        return newPage();
    }

    @Override
    public AbstractTimelineBase createPreferencesView() {
        return createPreferencesPage();
    }

    @Override
    protected AbstractTimelineBase newPageView() {
        return newPage();
    }

    @Override
    public com.drarovan.ramona.core.Group createPreferencesGroup() {
        return createPreferencesPage();
    }

    @Override
    protected com.drarovan.ramona.core.Group newPageGroup() {
        return newPage();
    }

}
