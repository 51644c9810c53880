/*
 * Checks how KeyboardGeometry maps a position along the keyboard to a row, a velocity, an offset
 * and a time for each layout. The iso helper fixes the ISO octave layout and varies only the end
 * and the length, which change how many rows result.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KeyboardGeometryTest
{
    private static KeyboardGeometry iso(long end, long length)
    {
        return new KeyboardGeometry(KeyboardLayout.ISO_OCTAVES, 2, 0, end, length, 1.0);
    }

    @Test
    void pianoVelocityFallsAlongTheKeyWithAFloor()
    {
        KeyboardGeometry g = new KeyboardGeometry(KeyboardLayout.PIANO, 0, 0, 100, 1, 1.0);
        assertEquals(1, g.getRowCount());
        // Piano velocity falls linearly over the 100-unit key, so 25 gives 1 - 25/100 = 0.75. A
        // position before the start caps at 1.0, and the far end floors at 1/127 rather than 0.
        assertEquals(0.75f, g.getVelocity(25), 1e-6);
        assertEquals(1.0f, g.getVelocity(-10), 1e-6);
        assertEquals((float) (1.0 / 127), g.getVelocity(100), 1e-6);
    }

    @Test
    void drumRowsCountDownFromTheEndAndVelocityIsPositionInRow()
    {
        KeyboardGeometry g = new KeyboardGeometry(KeyboardLayout.DRUM, 0, 40, 100, 1, 1.0);
        // Rows are counted from the end: 60 falls in row 0 and 10 in row 1. Positions far outside
        // clamp to an edge row, with -500 landing in row 1 and 500 in row 0.
        assertEquals(2, g.getRowCount());
        assertEquals(0, g.getRow(60));
        assertEquals(1, g.getRow(10));
        assertEquals(1, g.getRow(-500));
        assertEquals(0, g.getRow(500));
        // Velocity follows the position within its row: 60 gives 0.86 and 45 gives 0.02.
        assertEquals(0.86f, g.getVelocity(60), 1e-6);
        assertEquals(0.02f, g.getVelocity(45), 1e-6);
        assertEquals(12, g.getOffset(3));
    }

    @Test
    void isoRowCountGetsHeadroomWhenBelowFiveAndNeverBelowThree()
    {
        // The row count falls as the length grows: 10 gives 10 rows, 15 gives 7, both 30 and 35
        // give 4, and 60 still gives the minimum of 3.
        assertEquals(10, iso(100, 10).getRowCount());
        assertEquals(7, iso(100, 15).getRowCount());
        assertEquals(4, iso(100, 35).getRowCount());
        assertEquals(4, iso(100, 30).getRowCount());
        assertEquals(3, iso(100, 60).getRowCount());
        // The ISO layout returns the default velocity converter's value instead of a
        // position-based velocity.
        assertEquals(VelocityConverter.DEFAULT, iso(100, 10).getVelocity(50));
    }

    @Test
    void timeIsColumnPlusCellsFromTheCellCentre()
    {
        KeyboardGeometry g = iso(100, 10);
        assertEquals(3.0, g.toTime(15));
        // Offset 2 adds 24 to the plain time of 3.0, which is 12 per offset unit in this geometry.
        assertEquals(3.0 + 24, g.toTimeWithOffset(15, 2));
        assertEquals(384, new KeyboardGeometry(KeyboardLayout.ISO_FOURTH, 0, 0, 1, 3, 1.0).getTotalTicks());
        assertEquals(10, new KeyboardGeometry(KeyboardLayout.ISO_FOURTH, 0, 0, 1, 3, 1.0).getOffset(2));
    }
}
