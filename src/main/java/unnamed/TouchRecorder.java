package unnamed;

/**
 * A recording that takes values while a control is touched.
 */
public interface TouchRecorder extends Recorder
{
  void addValues(double[] times, double[] values);
}
