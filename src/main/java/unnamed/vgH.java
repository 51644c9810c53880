package unnamed;

import com.drarovan.base.geom.IntRectangle;
import com.drarovan.windowing_system.WindowPlacement;

/**
 * The export window: shown over a main window with the toolbar's menus, at a placement. Its
 * region is kept so a later export can open where this one was. Once closed it stays closed.
 */
public class vgH {

    private bOj window;
    private GbN toolbar;
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean open;
    private boolean closed;

    public static vgH gcm() {
        return new vgH();
    }

    private vgH() {
    }

    /** The window the export is shown over. */
    public void Vw(bOj window) {
        this.window = window;
    }

    public void Vw(GbN toolbar) {
        this.toolbar = toolbar;
    }

    /** A position or a size; the default placement leaves both to the window system. */
    public void Vw(WindowPlacement placement) {
        if (placement instanceof bFn) {
            x = ((bFn) placement).x;
            y = ((bFn) placement).y;
        } else if (placement instanceof bFo) {
            width = ((bFo) placement).width;
            height = ((bFo) placement).height;
        } else if (placement instanceof bIY) {
            x = y = width = height = 0;
        }
    }

    /** Shows or hides the window. */
    public void g_(boolean visible) {
        assert !closed;
        open = visible;
    }

    /** Where the window is and how large. */
    public IntRectangle NWl() {
        return new IntRectangle(x, y, width, height);
    }

    public bOj WG() {
        return window;
    }

    /** Closes the window for good. */
    public void BoG() {
        open = false;
        closed = true;
    }

    public boolean K_() {
        return closed;
    }
}
