package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.util.Optional;

/**
 * What the modulation section of a device panel shows of its device (SectionContext): the device's
 * name, which the section's name field renames it by (one step of the project's undo history), and
 * the toggles of the mapping of its
 * modulators and of their smoothing; and, as the section's item, the device's details
 * (DeviceDetails): a device of the program's own has no plug-in or voice source and no polyphony,
 * and the tab selected among its modulations and destinations is kept.
 */
public class DeviceModulationContext implements SectionContext, DeviceDetails {

    private final ValueCell name;
    private final ToggleModel mapping = toggle();
    private final ToggleModel smoothing = toggle();
    private final ValueCell selectedTab = new ValueCell(Integer.valueOf(0));

    public DeviceModulationContext(final ChainDevice device) {
        name = new ValueCell(device.getName());
        name.addListener(event -> {
            final String renamed = String.valueOf(name.getValue());
            final String old = device.getName();
            final Project project = device.getProject();
            if (!renamed.equals(old) && project != null) {
                project.execute("Rename device", new CommandHolder(project) {
                    @Override
                    public void perform() {
                        device.setName(renamed, null);
                    }

                    @Override
                    public void revert() {
                        device.setName(old, null);
                    }
                });
            }
        });
    }

    /** A toggle that is active while it is on. */
    private static ToggleModel toggle() {
        final com.drarovan.ramona.core.BooleanValue value = new com.drarovan.ramona.core.BooleanValue(false);
        return new ToggleModel() {
            public Listenable getToggle() {
                return value;
            }

            public Listenable getActiveState() {
                return value;
            }
        };
    }

    public Listenable getNameProperty() {
        return name;
    }

    public ToggleModel getMapping() {
        return mapping;
    }

    public ToggleModel getSmoothing() {
        return smoothing;
    }

    public DeviceSource getSource() {
        return Optional::empty;
    }

    public PolyphonySettings getPolyphony() {
        return null;
    }

    public TabState getTabState() {
        return () -> selectedTab;
    }
}
