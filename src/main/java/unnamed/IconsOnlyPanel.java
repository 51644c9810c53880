/*
 * Label list panel set up for icon-only display, built by create, which runs initialize and then
 * finishCreation.
 */
package unnamed;

public class IconsOnlyPanel extends DeviceLabelListPanel
{
    public static IconsOnlyPanel create() {
        final IconsOnlyPanel result = new IconsOnlyPanel();
        result.initialize();
        result.finishCreation();

        assert Diagnostics.check (result.isReady());

        return result;
    }

    protected IconsOnlyPanel() {
        super();
    }

    /**
     * Base setup and layout run before labelHolder is configured with the icons-only mode and a
     * device icon provider bound to this panel.
     */
    protected final void initialize () {
        super.initBase();
        this.setupLayout();
        this.labelHolder.setMode(LabelMode.ICONS_ONLY);
        this.labelHolder.setIconProvider(new DeviceIconNameProvider(this));
    }
}
