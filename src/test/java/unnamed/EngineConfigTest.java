package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class EngineConfigTest
{
    @Test
    void configsWithTheSameSettingsAreEqual()
    {
        final EngineConfigBuilder builder = new EngineConfigBuilder();
        final EngineConfig first = builder.build();
        final EngineConfig second = builder.build();

        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());

        builder.fftSize = 8192;
        builder.fftOrder = 13;
        assertNotEquals(first, builder.build());
    }

    @Test
    void textSummarisesTheSettings()
    {
        final EngineConfigBuilder builder = new EngineConfigBuilder();
        builder.sampleRate = 48000;
        builder.blockSize = 512;

        assertEquals("sr=48000,bs=512,cs=2,fft=12,assert=false,ispoly=true", builder.build().toString());
    }
}
