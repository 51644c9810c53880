/*
 * Draws a grid of note columns from startNote to endNote inclusive and keeps a scaled width in
 * cachedPosition, which the bounds methods read. initialize must run first: it sets the note
 * range, attaches the clip, binds the bank when one is given and sets the background colour.
 * paintGrid splits the view width evenly among the notes. It draws one thin line per key only when
 * columns are wide enough, then a labelled line every getStep() pitches from 0 to 127.
 * cachedPosition is recomputed from BASE_SIZE on events, model updates and time changes, and each
 * real change invalidates layout and repaints.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractNoteGrid extends ScaledView implements Zoomable {
    /**
     * checkInvariants requires this to equal scale(BASE_SIZE), or to unscale back to BASE_SIZE
     * after setPosition.
     */
    long cachedPosition;
    private int startNote;
    private int endNote;

    protected AbstractNoteGrid() {
        this.cachedPosition = BASE_SIZE;
    }

    /**
     * A null bank attaches the clip with false and skips binding; the state is reset before the
     * range fields are set, and the clip is attached before getClipModel is read for binding.
     */
    protected final void initialize(MultisampleZoneGroup clip, ZoneBank bank, int startNote, int endNote) {
        super.resetState();
        this.startNote = startNote;
        this.endNote = endNote;
        this.attachClip(clip, bank != null);
        if (bank != null) {
            this.bindBank(this.getClipModel(), bank);
        }

        this.setBackgroundColor((Color2)this.getPalette().getGridBackground());
    }

    @Override
    protected void paintGrid(GraphicsContext g) {
        // For example, a 640-wide view with notes 60..123 gives 64 notes and 10.0 per note.
        double noteWidth = this.getViewWidth() / (double)this.getNoteCount();
        int height = (int)this.getViewHeight();
        double lineHeight = this.getLineHeight();
        // Per-key lines are drawn only when a column is wider than twice the minimum line spacing,
        // so dense zoom levels show only the labelled lines.
        if (noteWidth > 2.0D * this.getMinimumLineSpacing()) {
            for(int i = this.startNote; i <= this.endNote; ++i) {
                this.paintKeyLine(g, noteWidth, height, lineHeight, i);
            }
        }

        int step = this.getStep();

        // With the default step of 16 this visits pitches 0, 16, 32 … 112; pitches left of
        // startNote get a negative x and are skipped in paintNoteLine.
        for(int pitch = 0; pitch <= 127; pitch += step) {
            this.paintNoteLine(g, noteWidth, height, lineHeight, step, pitch);
        }

    }

    protected void paintNoteLine(GraphicsContext g, double noteWidth, int height, double lineHeight, int step, int pitch) {
        // The x is rounded before adding 0.5 so a 1-wide line sits on a pixel centre. With
        // startNote 60, width 10 and pitch 64, lineX is 40.5, the next line is at 50, and the
        // label box is 9.5 wide.
        double lineX = (double)Math.round((double)(pitch - this.startNote) * noteWidth) + 0.5D;
        double nexLineX = (double)Math.round((double)(pitch - this.startNote + 1) * noteWidth);
        double lineWidth = nexLineX - lineX;

        RgbColor gridColor = new RgbColor(0.7F, 0.7F, 0.7F);
        // Lines left of x = 1, which includes the column at startNote and any pitch below it, are
        // not drawn.
        if (lineX >= 1.0D) {
            g.setColor(gridColor);
            g.setLineWidth((double)1.0F);
            // The note line runs from 20% of the height to the bottom.
            g.moveTo(lineX, (double)height * 0.2D);
            g.lineTo(lineX, (double)height);
            g.restoreClip();
            FontStyle fontStyle = this.getTheme().getFonts().getLabelFont();
            g.setFont(this.getFontCache().resolve(fontStyle, this));
            long xOffset = this.scale(3L);
            // The label box starts 3 scaled units right of the line, spans one column plus that
            // offset, and is lineHeight tall.
            DoubleRectangle labelBounds = new DoubleRectangle((double)xOffset + lineX, 0.0D, lineWidth + (double)xOffset, lineHeight);
            TextRenderer.drawText(g, labelBounds, String.valueOf(pitch), gridColor, (double)0.0F, 0.5D);
        }

    }

    protected void paintKeyLine(GraphicsContext g, double noteWidth, int height, double lineHeight, int pitch) {
        double lineX = (double)Math.round((double)(pitch - this.startNote) * noteWidth) + 0.5D;
        double lineWidth = 1.0D;
        if (lineX >= 1.0D) {
            g.setColor(new RgbColor(0.7F, 0.7F, 0.7F));
            g.setLineWidth(lineWidth);
            // Key lines start at lineHeight, which is 80% of the height, so they fill only the
            // bottom fifth, below the labelled lines' top part.
            g.moveTo(lineX, lineHeight);
            g.lineTo(lineX, (double)height);
            g.restoreClip();
        }

    }

    protected int getStep() {
        return 16;
    }

    protected int getNoteCount() {
        // The range is inclusive, so 60..123 gives 64.
        return this.endNote + 1 - this.startNote;
    }

    protected int noteAt(double x) {
        // Maps an x position to a note by the same even split. With width 640, notes 60..123 and x
        // = 105, the result is 60 + 64·105/640 = 70.5, which floors to 70; results are then
        // clamped to 0..127.
        int note = (int)Math.floor((double)this.startNote + (double)this.getNoteCount() * x / this.getViewWidth());
        note = MathUtils.clamp(note, 0, 127);
        return note;
    }

    protected double getLineHeight() {
        return this.getViewHeight() * 0.8D;
    }

    /**
     * Expects a pitch class from 0 to 11, with 0 as C; the listed values are the five black keys.
     * Any raw pitch above 11 returns false.
     */
    public boolean isBlackKey(int noteValue) {
        return noteValue == 1 || noteValue == 3 || noteValue == 6 || noteValue == 8 || noteValue == 10;
    }

    private long getSnapOffset() {
        return this.scale(26L);
    }

    @Override
    public ViewStyle getDefaultStyle() {
        return NoteGridStyles.get();
    }

    @Override
    protected LongSize createBounds() {
        // When expanded, the width follows cachedPosition; otherwise it is a fixed 70 scaled
        // units. The height is always the 26-unit snap offset.
        return this.isExpanded() ? new LongSize(this.cachedPosition, this.getSnapOffset()) : new LongSize(this.scale(70L), this.getSnapOffset());
    }

    @Override
    protected LongSize getHitBounds() {
        return new LongSize(this.cachedPosition, this.getSnapOffset());
    }

    @Override
    protected LongSize getClipBounds() {
        // The clip area is twice the snap offset high; when collapsed, its width is unbounded.
        return this.isExpanded() ? new LongSize(this.cachedPosition, this.getSnapOffset() * 2L) : new LongSize(Long.MAX_VALUE, this.getSnapOffset() * 2L);
    }

    @Override
    public Controllable createInteraction() {
        return new NoteGridInteraction(this);
    }

    @Override
    protected void onEvent(DisplayHost host) {
        this.updateCachedPosition();
        super.onEvent(host);
    }

    @Override
    public void onUpdate(ChangeEvent e) {
        this.updateCachedPosition();
    }

    @Override
    protected void onTimeChanged(long newTime) {
        super.onTimeChanged(newTime);
        this.updateCachedPosition();
    }

    /**
     * Layout is invalidated and the view repainted only when the scaled value actually changes, so
     * repeated events at the same scale cost nothing.
     */
    private void updateCachedPosition() {
        long time = this.scale(BASE_SIZE);
        if (time != this.cachedPosition) {
            this.cachedPosition = time;
            this.invalidateLayout();
            this.repaint();
        }

    }

    /**
     * Stores the given scaled width, then writes its unscaled form back as the base size; the cast
     * to int truncates.
     */
    public void setPosition(long absoluteTime) {
        if (absoluteTime != this.cachedPosition) {
            this.cachedPosition = absoluteTime;
            this.invalidateLayout();
            this.repaint();
        }

        this.setBaseSize((int)this.unscale(this.cachedPosition));
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        assert ViewAssert.check(this.cachedPosition == this.scale(BASE_SIZE) || BASE_SIZE == this.unscale(this.cachedPosition));

    }
}
