package unnamed;

import com.drarovan.flt.widget.theme.Theme;

/**
 * The environment a panel is hosted in, as its theme gives it: the settings device panels are
 * laid out with, and the colour set they draw with.
 */
public class PanelHostEnv {

    private final Theme theme;

    public PanelHostEnv(final Theme theme) {
        this.theme = theme;
    }

    public DeviceConfig getDeviceConfig() {
        return new DeviceConfig();
    }

    /** The theme's palette, or the standard palette when there is no theme or it names none. */
    public Palette getColorSet() {
        final Palette palette = theme != null ? theme.getPalette() : null;
        return palette != null ? palette : Palette.standard();
    }

    /**
     * The settings device panels are laid out with.
     */
    public final class DeviceConfig {

        /** Where a device panel's padding comes from: the theme's padding style; no padding without one. */
        public PaddingProvider getPaddingSource() {
            final PaddingProvider style = theme != null ? theme.getPaddingStyle() : null;
            return style != null ? style : () -> Padding.of(0, 0, 0, 0);
        }
    }
}
