/*
 * Drives an 8x8 pad grid and eight scene lights from the first eight tracks and scenes of the
 * surface's banks, and launches clips and scenes from pad presses. subscribeToSlots turns on every
 * slot and scene value that updateLedColors later reads, and unsubscribeFromSlots turns the same
 * set off, so the two lists must be kept in step. Grid rows are flipped: a row or scene index n
 * addresses bank slot 7 - n, both when launching and when lighting. updateLedColors first lets the
 * base class paint, then overwrites each pad with its slot color and one state color.
 */
package unnamed;

import com.drarovan.extension.controller.api.ClipLauncherSlot;
import com.drarovan.extension.controller.api.ColorValue;
import com.drarovan.extension.controller.api.Scene;
import com.drarovan.extension.controller.api.SceneBank;
import com.drarovan.extension.controller.api.Track;
import com.drarovan.extension.controller.api.TrackBank;

public final class ClipGridController extends PadMode
{
    private final RgbColor readyColor = new RgbColor(0.1F, 1.0F, 0.9F);
    private final RgbColor emptyColor = new RgbColor(0.0F, 0.1F, 0.1F);
    private final RgbColor activeColor = ClipGridController.modeOnColor;
    private final RgbColor inactiveColor = ClipGridController.modeOffColor;

    public ClipGridController(final SurfaceController surfaceController) {
        super(surfaceController);
    }

    @Override
    public void refreshMode() {
        // Button light 4 shows whether this mode is currently the active one.
        this.surface.getButtonLight(4).setColor(this.active ? this.activeColor : this.inactiveColor);
    }

    /**
     * n picks the track and n2 the grid row; the row is flipped, so row 0 launches slot 7 and row
     * 7 launches slot 0.
     */
    @Override
    public void launchClip(final int n, final int n2, final int n3) {
        ((Track)this.surface.getTrackBank().getItemAt(n)).clipLauncherSlotBank().launch(7 - n2);
    }

    @Override
    public void launchScene(final int n) {
        // Same flip as for clips: scene button 0 launches scene 7.
        this.surface.getTrackBank().sceneBank().launch(7 - n);
    }

    @Override
    public void subscribeToSlots() {
        final TrackBank trackBank = this.surface.getTrackBank();
        final SceneBank sceneBank = this.surface.getSceneBank();
        // Covers 8 tracks by 8 slots, 64 slots in all, plus one scene color per track index; every
        // slot flag read in updateLedColors is subscribed here.
        for (int i = 0; i < 8; ++i) {
            final Track track = (Track)trackBank.getItemAt(i);
            for (int j = 0; j < 8; ++j) {
                final ClipLauncherSlot clipLauncherSlot = (ClipLauncherSlot)track.clipLauncherSlotBank().getItemAt(j);
                clipLauncherSlot.subscribe();
                clipLauncherSlot.color().subscribe();
                clipLauncherSlot.isSelected().subscribe();
                clipLauncherSlot.isPlaying().subscribe();
                clipLauncherSlot.isPlaybackQueued().subscribe();
                clipLauncherSlot.isRecording().subscribe();
                clipLauncherSlot.isRecordingQueued().subscribe();
                clipLauncherSlot.isStopQueued().subscribe();
                clipLauncherSlot.hasContent().subscribe();
            }
            ((Scene)sceneBank.getItemAt(i)).color().subscribe();
        }
    }

    @Override
    public void unsubscribeFromSlots() {
        final TrackBank trackBank = this.surface.getTrackBank();
        final SceneBank sceneBank = this.surface.getSceneBank();
        for (int i = 0; i < 8; ++i) {
            final Track track = (Track)trackBank.getItemAt(i);
            for (int j = 0; j < 8; ++j) {
                final ClipLauncherSlot clipLauncherSlot = (ClipLauncherSlot)track.clipLauncherSlotBank().getItemAt(j);
                clipLauncherSlot.unsubscribe();
                clipLauncherSlot.color().unsubscribe();
                clipLauncherSlot.isSelected().unsubscribe();
                clipLauncherSlot.isPlaying().unsubscribe();
                clipLauncherSlot.isPlaybackQueued().unsubscribe();
                clipLauncherSlot.isRecording().unsubscribe();
                clipLauncherSlot.isRecordingQueued().unsubscribe();
                clipLauncherSlot.isStopQueued().unsubscribe();
                clipLauncherSlot.hasContent().unsubscribe();
            }
            ((Scene)sceneBank.getItemAt(i)).color().unsubscribe();
        }
        // Parent cleanup runs only after this mode has released its own slot and scene values.
        super.unsubscribeFromSlots();
    }

    @Override
    public void updateLedColors() {
        // Base drawing runs first so the per-pad writes below take precedence over it.
        super.updateLedColors();
        final TrackBank trackBank = this.surface.getTrackBank();
        final SceneBank sceneBank = this.surface.getSceneBank();
        for (int i = 0; i < 8; ++i) {
            final Track track = (Track)trackBank.getItemAt(i);
            for (int j = 0; j < 8; ++j) {
                // Pad column j shows slot 7 - j, matching the flip used by launchClip.
                final ClipLauncherSlot clipLauncherSlot = (ClipLauncherSlot)track.clipLauncherSlotBank().getItemAt(7 - j);
                final ColorValue color = clipLauncherSlot.color();
                final PadLight led = this.surface.getPadLight(i, j);
                // Every pad gets its slot's RGB; a state color is then chosen separately from the
                // slot flags.
                led.setRgb(color.red(), color.green(), color.blue());
                // Only one state color is used, checked in this order: stop queued, recording
                // queued, playback queued, recording, playing. A slot that is both playing and
                // stop queued therefore shows the stop-queued color; with none of these flags it
                // gets state color 0.
                if (clipLauncherSlot.isStopQueued().get()) {
                    led.setStateColor(118);
                }
                else if (clipLauncherSlot.isRecordingQueued().get()) {
                    led.setStateColor(56);
                }
                else if (clipLauncherSlot.isPlaybackQueued().get()) {
                    led.setStateColor(89);
                }
                else if (clipLauncherSlot.isRecording().get()) {
                    led.setStateColor(72);
                }
                else if (clipLauncherSlot.isPlaying().get()) {
                    led.setStateColor(88);
                }
                else {
                    led.setStateColor(0);
                }
            }
        }
        // Only scenes that exist in the bank get their own color. With 3 scenes, lights 7, 6 and 5
        // show scenes 0 to 2, and lights 4 down to 0 show emptyColor.
        final int value = sceneBank.itemCount().get();
        for (int k = 0; k < 8; ++k) {
            // Scene lights are flipped the same way as the pad rows.
            final PadLight sceneLed = this.surface.getSceneLight(7 - k);
            if (k < value) {
                sceneLed.setColorValue(((Scene)sceneBank.getItemAt(k)).color());
            }
            else {
                sceneLed.setColor(this.emptyColor);
            }
        }
    }
}
