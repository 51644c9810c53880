package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.base.sound.MidiPitchConverter;

import org.junit.jupiter.api.Test;

/** A beat's duration at a tempo is given in milliseconds. */
class BeatDurationTest
{
    @Test
    void beatDurationIsInMilliseconds()
    {
        assertEquals(500.0, MidiPitchConverter.beatDurationMillis(120), 1e-9);
        assertEquals(1000.0, MidiPitchConverter.beatDurationMillis(60), 1e-9);
    }
}
