package unnamed;

import java.util.List;

/**
 * Moves notes toward the grid.
 */
public final class NoteQuantizer {
    private NoteQuantizer() {
    }

    /**
     * Moves the start of each note toward the nearest multiple of the grid by the start amount of
     * the settings (0 to 1), keeping its length; offset shifts the grid, and swing delays every
     * second grid line by that many percent of a grid step.
     */
    public static void quantize(final List notes, final QuantizeOperation operation, final double grid, final int offset,
        final int swing, final QuantizeSettings settings) {
        if (grid <= 0.0) {
            return;
        }
        final double strength = settings != null && settings.getState() != null ? settings.getState().getStartAmount() : 1.0;
        for (final ClipElement note : (List<ClipElement>) notes) {
            final double start = note.getStart();
            final double length = note.getEnd() - start;
            final long step = Math.round((start - offset) / grid);
            double target = offset + step * grid;
            if ((step & 1) != 0) {
                target += grid * swing / 100.0;
            }
            final double moved = start + (target - start) * strength;
            note.setStart(moved);
            note.setEnd(moved + length);
        }
    }
}
