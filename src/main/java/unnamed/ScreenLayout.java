package unnamed;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.Screen;

/**
 * The slots that the windows of a display are placed in: the display's screens, in their order.
 */
public final class ScreenLayout implements SlotLayout {

    private final Display display;

    public ScreenLayout(final Display display) {
        assert Assertions3.check(display != null);
        this.display = display;
    }

    @Override
    public int getCount() {
        return display.getScreens().size();
    }

    @Override
    public SlotDescriptor getSlot(final int index) {
        return (Screen) display.getScreens().get(index);
    }
}
