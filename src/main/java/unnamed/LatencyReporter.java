package unnamed;

/**
 * A device that reports the latency it adds to the signal, in samples.
 */
public interface LatencyReporter
{
   int getLatencySamples();
}
