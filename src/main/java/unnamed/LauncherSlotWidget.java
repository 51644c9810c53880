package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.graphics.GraphicsContext;

/**
 * The presenter of one launcher slot in a row of the clip launcher (as TrackSlotRow makes it for
 * each slot): the slot's box, filled in its clip's colour with the clip's name while it holds a
 * clip, with a play mark while the track plays that clip. It is bound to the slot's clip as its
 * paint target, whose time settings map the clip's time onto the box. A click launches the slot;
 * a double click on an empty slot puts a new note clip into it.
 */
public class LauncherSlotWidget extends AbstractSlideLauncherWidget implements SlotView
{
    private final LauncherSlot slot;

    public LauncherSlotWidget(final LauncherSlot slot)
    {
        this.slot = slot;
        update();
    }

    public LauncherSlot getSlot()
    {
        return slot;
    }

    /** Binds the widget to the clip the slot holds now, or to none. */
    @Override
    public void update()
    {
        final PaintTarget clip = slot.getClip() instanceof PaintTarget ? (PaintTarget) slot.getClip() : null;
        if (getTarget() != clip) {
            if (getTarget() != null) {
                onUnbind(getTarget());
            }
            if (clip != null) {
                onBind(clip);
            }
        }
        repaint();
    }

    /** As wide as a slot of its row, as high as a slide launcher is (its padding). */
    @Override
    protected LongSize measure()
    {
        final TrackSlotRow row = findAncestor(TrackSlotRow.class);
        return new LongSize(row != null ? row.toPixels(row.getSlotSize()) : 0, getPadding());
    }

    /** The slot's frame; its clip's box in the clip's colour with its name, and a play mark while it plays. */
    @Override
    protected void paintBackground(final GraphicsContext graphics)
    {
        final ColorSource palette = getPalette();
        final Clip clip = slot.getClip();
        graphics.beginPath();
        graphics.drawRect(0.5, 0.5, getWidth() - 1.0, getHeight() - 1.0);
        if (clip != null) {
            graphics.setColor(clip.getColor());
            graphics.fillPath();
        } else {
            graphics.setColor(palette.getOutlineColor().resolve(this));
            graphics.setLineThickness(1.0);
            graphics.strokePath();
        }
        graphics.endPath();
        if (clip != null) {
            paintLaunchButton(graphics, this, clip.isPlaying(), clip.getName(), clip.getColor().contrast());
        }
        super.paintBackground(graphics);
    }

    /**
     * Draws what a launcher cell shows at its left: a play mark (when asked for) half as high as the
     * cell, and the text right of it, in the colour given (a clip's box draws them in the contrast of
     * its colour).
     */
    static void paintLaunchButton(final GraphicsContext graphics, final Component cell, final boolean mark, final String text,
            final Color3 color)
    {
        final double size = cell.getHeight() / 2.0;
        if (mark) {
            graphics.beginPath();
            graphics.moveTo(3.0, size / 2.0);
            graphics.lineTo(3.0 + size, size);
            graphics.lineTo(3.0, size * 1.5);
            graphics.closePath();
            graphics.setColor(color);
            graphics.fillPath();
            graphics.endPath();
        }
        cell.applyFont(graphics, null);
        TextRenderer.drawText(graphics, new DoubleRectangle(size + 6.0, 0.0,
            Math.max(0.0, cell.getWidth() - size - 6.0), cell.getHeight()), text, color, 0.0, 0.5);
    }

    /**
     * A press of the selection button: the second of a double click on an empty slot puts a note
     * clip into it when it is let go; any other click launches the slot then.
     */
    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount)
    {
        if (button == MouseButton.SELECTION) {
            if (clickCount >= 2 && slot.getClip() == null) {
                return ClickInteraction.running(this, slot::createNoteClip);
            }
            return ClickInteraction.running(this, () -> slot.launch(true));
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** The slot's clip lies in its track's slots as the track's clip source lays them out. */
    @Override
    protected ClipLayout findLayout(final DocumentViewController controller)
    {
        final Track2 track = slot.findAncestor(Track2.class);
        return track != null ? new TrackClipSource(track).getLayout() : null;
    }

    /** The clip's content is drawn by no renderer of its own here: the slot draws its clip's box (paintBackground). */
    @Override
    protected BaseTimelineRenderer createRenderer(final GraphicsContext graphics, final LongRectangle bounds, final double start,
            final double end)
    {
        return null;
    }

    /** Not reached: the widget makes no renderer, and paint draws no overlay without one. */
    @Override
    protected void drawOverlay(final TimelineRenderer renderer, final double start, final double end)
    {
    }

    /** An edit of the clip shows again what the slot holds. */
    @Override
    protected void afterEdit()
    {
        update();
    }

    /** No settings node is made for the launcher's widgets (getStyleSettings, which reads it, has no caller). */
    @Override
    protected SettingsSource getSettingsSource()
    {
        return null;
    }

    @Override
    public double timeToX(final double time)
    {
        return valueToPosition(time);
    }

    @Override
    public double xToTime(final double x)
    {
        return positionToValue(x);
    }

    /** A slot lays its clip out on no grid. */
    @Override
    public SnapGrid getSnapGrid()
    {
        return null;
    }

    @Override
    public Project getProject()
    {
        return slot.getProject();
    }

    /** The slot the widget shows. */
    @Override
    public Object getRawModel()
    {
        return slot;
    }
}
