package unnamed;

/**
 * The unit a device states its own latency in: plain samples at the running rate, or samples at
 * 44.1 kHz that grow with the oversampling factor at higher rates.
 */
public enum LatencyUnit
{
   SAMPLES,
   SAMPLES_AT_44KHZ
}
