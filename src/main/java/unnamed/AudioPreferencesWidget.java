/*
 * Singleton widget type for AudioPreferencesPage: it names the page class, reports it as
 * resizable, and makes pages in two ways. The public creators return fully built pages through
 * AudioPreferencesPage.create. The protected creators return bare constructed pages with no
 * widgets built yet.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class AudioPreferencesWidget extends PreferencesWidget {
    public static final AudioPreferencesWidget INSTANCE = new AudioPreferencesWidget();

    /**
     * Private, so INSTANCE stays the only instance; the page's getWidgetType returns it.
     */
    private AudioPreferencesWidget() {
        super("float_audio_preferences_widget", 2507);
    }

    @Override
    public void populateItems() {
        addCell(PreferencesWidget.INSTANCE);
    }

    @Override
    protected void fillItems(List list) {
        super.fillItems(list);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getWidgetClass() {
        return AudioPreferencesPage.class;
    }

    protected AudioPreferencesPage newPage() {
        return new AudioPreferencesPage();
    }

    @Override
    public boolean isResizable() {
        return true;
    }

    public AudioPreferencesPage newInitializedPage() {
        return AudioPreferencesPage.create();
    }

    @Override
    public String getName() {
        return "preferences";
    }

    /**
     * Each call builds a new page; nothing is cached.
     */
    @Override
    public BasePreferences createPreferences() {
        return newInitializedPage();
    }

    /**
     * Bare instance: buildPage and finishInit have not run on it.
     */
    @Override
    protected BasePreferences createPage() {
        return newPage();
    }

    @Override
    public WidgetCore createDefaultCell() {
        return newInitializedPage();
    }

    @Override
    protected WidgetCore createPresenter() {
        return newPage();
    }

    @Override
    public Group getPage() {
        return newInitializedPage();
    }

    @Override
    protected Group createItem() {
        return newPage();
    }
}
