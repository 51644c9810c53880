package unnamed;

import com.drarovan.extension.controller.api.CursorTrack;
import com.drarovan.extension.controller.api.SceneBank;
import com.drarovan.extension.controller.api.TrackBank;
import com.drarovan.flt.control_surface.proxy.DirectNoteInput;

/**
 * A pad controller as its modes use it: its pads, buttons and lights, the tracks and scenes it
 * shows, its note input, and the musical key the pads play in.
 */
public interface SurfaceController {

    TrackBank getTrackBank();

    SceneBank getSceneBank();

    CursorTrack getTrack();

    /** The input the pads play notes into. */
    DirectNoteInput getKeyboard();

    PadButton getPad(int x, int y);

    PadButton getSideButton(int index);

    PadButton getModeButton(int index);

    PadButton getRow(int index);

    PadLight getPadLight(int x, int y);

    PadLight getSceneLight(int index);

    PadLight getButtonLight(int index);

    MusicalScale getScale();

    /** The root note of the scale, 0 (C) to 11. */
    int getRoot();

    RgbColor getRootColor();

    boolean isShiftHeld();
}
