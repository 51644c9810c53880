/*
 * Singleton widget type for DashboardSettings that exposes properties by integer id. fillItems
 * adds the lazily built "preferences" descriptor, whose id 9299 is the only one setProperty stores
 * directly. getProperty also answers 7598, 7605 and 7661 from the layout, panel and settings
 * getters, and passes every other id to the superclass. The Context2, Component and EditorBounds
 * overloads cast to DashboardSettings and forward, so any other object raises ClassCastException.
 */
package unnamed;

import com.drarovan.flt.prefs.PreferencesModel;
import com.drarovan.flt.prefs.PreferencesModelType;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class DashboardSettingsWidget extends CellWidget {
    static final boolean assertionsDisabled = !DashboardSettingsWidget.class.desiredAssertionStatus();
    public static final DashboardSettingsWidget INSTANCE = new DashboardSettingsWidget();
    /**
     * Static and created on the first getPreferencesDescriptor call.
     */
    private static PropertyHandle preferencesDescriptor = null;

    private DashboardSettingsWidget() {
        super("dashboard_settings_widget", 3152);
    }

    @Override
    public void populateItems() {
        addCell(CellWidget.INSTANCE);
    }

    /**
     * Superclass items come first, then the preferences descriptor.
     */
    @Override
    protected void fillItems(List list) {
        super.fillItems(list);
        addItem(getPreferencesDescriptor(), list);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getWidgetClass() {
        return DashboardSettings.class;
    }

    /**
     * Bare DashboardSettings; createPresenter and createItem both return this.
     */
    protected DashboardSettings createPage() {
        return new DashboardSettings();
    }

    @Override
    public String getName() {
        return "preferences";
    }

    public PropertyHandle getPreferencesDescriptor() {
        // Built on first use; later calls return the cached handle.
        if (preferencesDescriptor == null) {
            preferencesDescriptor = new PropertyHandle("preferences", 9299, INSTANCE, PreferencesModelType.INSTANCE, StorageMode.SHARED, "preferences", false, 257);
        }
        // With assertions enabled, a null handle here raises AssertionError.
        if (assertionsDisabled || Invariants.check(this.preferencesDescriptor != null)) {
            return this.preferencesDescriptor;
        }
        throw new AssertionError();
    }

    /**
     * With assertions enabled, a null settings or an id of 0 is rejected first. For id 9299 the
     * value must be a PreferencesModel, or the cast throws. Other ids go to the superclass.
     */
    protected void setProperty(DashboardSettings settings, int i, Group value) {
        if (!assertionsDisabled && !Invariants.check(settings != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Invariants.check(i != 0)) {
            throw new AssertionError();
        } else {
            switch (i) {
                case 9299:
                    settings.preferences = (PreferencesModel) value;
                    return;
                default:
                    super.setProperty(settings, i, value);
                    return;
            }
        }
    }

    /**
     * Same guards as setProperty. For example, id 7661 returns getSettings(), and an unlisted id
     * falls through to the superclass.
     */
    public Group getProperty(DashboardSettings settings, int i) {
        if (!assertionsDisabled && !Invariants.check(settings != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Invariants.check(i != 0)) {
            throw new AssertionError();
        } else {
            switch (i) {
                case 7598:
                    return settings.getLayout();
                case 7605:
                    return settings.getPanel();
                case 7661:
                    return settings.getSettings();
                case 9299:
                    return settings.getPreferences();
                default:
                    return super.getProperty(settings, i);
            }
        }
    }

    @Override
    protected WidgetCore createPresenter() {
        return createPage();
    }

    /**
     * Narrows the argument and reuses the typed overload; a mismatched object fails at the cast.
     */
    @Override
    protected void setProperty(Context2 object, int i, Group value) {
        setProperty((DashboardSettings) object, i, value);
    }

    @Override
    public Group getProperty(Context2 object, int i) {
        return getProperty((DashboardSettings) object, i);
    }

    @Override
    protected void setProperty(Component component, int i, Group value) {
        setProperty((DashboardSettings) component, i, value);
    }

    @Override
    public Group getProperty(Component component, int i) {
        return getProperty((DashboardSettings) component, i);
    }

    @Override
    protected void setProperty(EditorBounds bounds, int i, Group value) {
        setProperty((DashboardSettings) bounds, i, value);
    }

    @Override
    public Group getProperty(EditorBounds bounds, int i) {
        return getProperty((DashboardSettings) bounds, i);
    }

    @Override
    protected Group createItem() {
        return createPage();
    }
}
