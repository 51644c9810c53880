/*
 * Keeps a rolling window of rate-of-change samples from successive value and timestamp pairs and
 * averages them. reset sets the baseline that the first sample is measured against.
 */
package unnamed;

import java.util.ArrayDeque;

class SlopeEstimator
{
	final Hub owner;
	private final ArrayDeque<Double> samples;
	private double lastValue;
	private long lastTimestamp;
	private boolean stopped;
	SlopeEstimator(Hub owner)
	{
		this.owner = owner;
		samples = new ArrayDeque<>();
	}
	public void reset(double baseValue, long baseTime)
	{
		lastValue=baseValue;
		lastTimestamp=baseTime;
		stopped = false;
		samples.clear();
	}
	public void addSample(double value, long time)
	{
		double dv = value-lastValue;
		long dt = time-lastTimestamp;
		lastValue=value;
		lastTimestamp=time;
		// Equal timestamps would divide by zero, so no sample is added, but the baseline has
		// already moved to this reading.
		if(dt==0)
		{
			return;
		}
		// Negated change per second; only the latest 10 are kept
		samples.push(-1000.*dv/dt);
		// push adds at the head, so removeLast drops the oldest sample.
		if(samples.size()>10)
		{
			samples.removeLast();
		}
	}
	public void update(double value, long time)
	{
		addSample(value, time);
	}
	public double average()
	{
		// With no samples, whether fresh, after reset or after stop, the slope reads as zero.
		if(samples.isEmpty())
		{
			return 0;
		}
		double sum = 0;
		for(double v : samples)
		{
			sum+=v;
		}
		return sum/samples.size();
	}
	public void stop()
	{
		stopped = true;
		samples.clear();
	}
}
