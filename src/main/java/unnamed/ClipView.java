package unnamed;

/**
 * The view of one clip in a clip track: it shows the clip at an opacity and is refreshed when
 * the clip changes.
 */
public class ClipView extends ItemView {

    private ClipModel clip;
    private Object host;
    private float opacity = 1.0F;

    protected ClipView() {
    }

    public static ClipView create(final ClipModel clip, final Object host) {
        final ClipView view = new ClipView();
        view.clip = clip;
        view.host = host;
        view.bindModel(clip);
        return view;
    }

    public ClipModel getClip() {
        return clip;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(final float opacity) {
        this.opacity = opacity;
        repaint();
    }

    /**
     * Shows the clip as it is now.
     */
    public void refresh() {
        repaint();
    }
}
