package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.document.core.master.device.DeviceInstance;

import java.util.List;

/**
 * What the device panel shows of a drum machine below its own controls (the host's extra content):
 * its pads of the first page, the sixteen from key 36 (C1) up, four a row, each its name and its
 * play button (DrumPlayButton), which plays the pad's key while it is pressed.
 */
public final class DrumPadsView extends LayoutBox {

    /** The key of the first pad shown, as a pad bank's first page starts. */
    private static final int FIRST_KEY = 36;

    private DrumPadsView() {
        super(false, 2L);
    }

    /** The view of the device's pads; null for a device that has none. */
    public static DrumPadsView create(final Object device) {
        final List<DrumPadChain> pads = device instanceof DeviceInstance ? ((DeviceInstance) device).getDrumPads() : null;
        if (pads == null) {
            return null;
        }
        final DrumPadsView view = new DrumPadsView();
        for (int row = 0; row < 4; row++) {
            final LayoutBox line = LayoutBox.createHorizontal(4);
            for (int column = 0; column < 4; column++) {
                final DrumPadChain pad = pads.get(FIRST_KEY + 4 * row + column);
                final LayoutBox cell = LayoutBox.createHorizontal(2);
                final TextLabel name = TextLabel.create(pad.getName());
                // Room for a name of three signs ("C#1").
                name.setNaturalSize(new LongSize(20L, 12L));
                cell.add(name);
                cell.add(DrumPlayButton.create(pad));
                line.add(cell);
            }
            view.add(line);
        }
        return view;
    }
}
