package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SlopeEstimatorTest
{
    @Test
    void averagesTheNegatedChangePerSecond()
    {
        final SlopeEstimator slope = new SlopeEstimator(null);
        slope.reset(0, 0);

        slope.update(10, 100);
        slope.update(30, 200);

        assertEquals(-150, slope.average(), 1e-9);
    }

    @Test
    void sampleAtTheSameTimeOnlyMovesTheBase()
    {
        final SlopeEstimator slope = new SlopeEstimator(null);
        slope.reset(0, 0);

        slope.addSample(5, 0);
        assertEquals(0, slope.average());
        slope.addSample(10, 100);

        assertEquals(-50, slope.average(), 1e-9);
    }

    @Test
    void onlyTheLatestTenSamplesCount()
    {
        final SlopeEstimator slope = new SlopeEstimator(null);
        slope.reset(0, 0);

        slope.addSample(1000, 1000);
        for (int i = 2; i <= 11; ++i)
            slope.addSample(1000, i * 1000);

        assertEquals(0, slope.average(), 1e-9);
    }

    @Test
    void stopDropsTheSamples()
    {
        final SlopeEstimator slope = new SlopeEstimator(null);
        slope.reset(0, 0);
        slope.addSample(10, 100);

        slope.stop();

        assertEquals(0, slope.average());
    }
}
