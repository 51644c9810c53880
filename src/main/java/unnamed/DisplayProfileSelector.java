package unnamed;

import com.drarovan.flt.app.StudioApplication;

/**
 * Chooses the display profile the colour settings apply to: it shows the profile the main window
 * shows, and a click opens the menu of the application's profiles, where the one clicked is switched
 * to, as the window's menu switches it.
 */
public class DisplayProfileSelector extends EditorStyle {

    protected DisplayProfileSelector() {
        StudioApplication.getInstance().getPreferences().profile().addListener(event -> repaint());
    }

    public static DisplayProfileSelector create() {
        return new DisplayProfileSelector();
    }

    /** The profile the main window shows. */
    public TrackList getProfile() {
        return StudioApplication.getInstance().getMainWindow().getDocumentManager().getCurrentView();
    }

    private static java.util.List<?> profiles() {
        return StudioApplication.getInstance().getProfiles().getValue();
    }

    private static String label(Object profile) {
        return profile == null ? "" : ((TrackList) profile).getName();
    }

    /** As wide as the widest name of the profiles. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return MenuPopup.measureChoices(this, profiles(), getProfile(), DisplayProfileSelector::label);
    }

    /** Draws the name of the profile shown in the selector's frame, as a choice widget does. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, label(getProfile()), false);
    }

    /** A click opens the menu of the profiles; the one clicked is switched to. */
    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled()) {
            return MenuPopup.chooser(this, profiles(), DisplayProfileSelector::label,
                profile -> StudioApplication.getInstance().getPreferences().setProfile((ProfileDefinition) profile));
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }
}
