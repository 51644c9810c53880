package unnamed;

/**
 * The panel settings of a device: the selected remote control page, and whether the main panel,
 * the remote controls and the modulators are shown (all of them are at first).
 */
public final class DevicePanelSettings implements DeviceSettings {

    /** Whether the modulators are shown, as a switch. */
    static final class ModulatorsShown extends BooleanSetting2 implements com.drarovan.ramona.core.ModulatorState {
        ModulatorsShown() {
            super(true);
        }
    }

    private final ValueCell selected = new ValueCell(null);
    private final PageSelection selection = new PageSelection() {
        public Listenable observable() {
            return selected;
        }

        public void select(final RemoteControlPage page) {
            selected.setValue(page);
        }
    };
    private final ModulatorsShown modulators = new ModulatorsShown();
    private final BooleanSetting2 mainPanel = new BooleanSetting2(true);
    private final BooleanSetting2 remoteControls = new BooleanSetting2(true);

    public PageSelection selectedPage() {
        return selection;
    }

    /** The selected page, or null while none is. */
    public RemoteControlPage getSelectedPage() {
        return (RemoteControlPage) selected.getValue();
    }

    public com.drarovan.ramona.core.ModulatorState getModulatorState() {
        return modulators;
    }

    public BooleanSetting2 isMainPanelVisible() {
        return mainPanel;
    }

    public BooleanSetting2 isRemoteControlsVisible() {
        return remoteControls;
    }
}
