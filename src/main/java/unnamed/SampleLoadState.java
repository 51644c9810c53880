/*
 * Gathers the envelope points of a sample load and keeps its SampleSinks in step. The envelope
 * starts at (0,0). Once it holds two points, each sink gets a warped AudioClipEvent, and later
 * point changes are passed on as moves or additions. close and startLoad may come in either order,
 * and whichever comes second runs finishLoad, which starts the audio analysis. When no name was
 * given, that analysis ends by posting a LoadCompletion to the sample source's processor lookup,
 * which refreshes every sink.
 */
package unnamed;

import com.drarovan.flt.document.file.DocumentFile;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.undo.UndoManager;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SampleLoadState
{
	private final List sinks = new ArrayList(3);
	private AudioSource source;
	private AudioAnalysis analysis;
	private int timeBase;
	private File file;
	private int channelCount;
	private UndoManager undoManager;
	private final PointEnvelope envelope = new PointEnvelope(10);
	
	private boolean closed;
	private boolean loadRequested;
	private DocumentFile documentFile;
	private Track2 sampleSource;
	private long lengthTicks;
	private boolean hasName;
	
	public SampleLoadState()
	{
	}

	/**
	 * Must be called once before any other use; the (0,0) origin it adds is what pushSink asserts
	 * as the first point.
	 */
	public void init(AudioSource source, int timeBase, File file, int channelCount, UndoManager undoManager)
	{
		assert Asserts.check(source != null);
		assert Asserts.check(timeBase > 0);
		assert Asserts.check(file != null);
		assert Asserts.check(channelCount > 0);
		assert Asserts.check(undoManager != null);
		assert Asserts.check(this.source == null);
		assert Asserts.check(this.file == null);

		this.source = source;
		this.analysis = source.getAnalysis();
		this.timeBase = timeBase;
		this.file = file;
		this.channelCount = channelCount;
		this.undoManager = undoManager;
		this.envelope.add(0.0D, 0.0D);
	}

	void addSink(final SampleSink sink)
	{
		assert Asserts.check(sink != null);
		assert Asserts.check(!this.sinks.contains(sink));
		assert Asserts.check(sink.getState() == this);
		this.sinks.add(sink);
		// A sink added while only the origin exists gets its event later, when addPoint brings the
		// count to two.
		if (this.envelope.size() >= 2)
		{
			this.pushSink(sink);
		}
	}

	private void pushSink(final SampleSink sink)
	{
		assert Asserts.check(sink != null);
		assert Asserts.check(this.envelope.size() >= 2);
		assert Asserts.check(!this.closed);

		final EnvelopePoint lastPoint = this.envelope.last();
		// The clip uses the negated sink offset and the normalized y of the last envelope point.
		final AudioClipEvent audioClipEvent = AudioClipEvent.createFromSource(-sink.getOffset(), BeatMath.normalize(lastPoint.getY()), this.source);
		audioClipEvent.setRegistry(UndoRegistry.create(0.0, true));
		final WarpMap warpMap = audioClipEvent.getTimeMap();
		// Marker 1 takes the last point's x, so the loop below adds only the interior points,
		// skipping the origin and that last point.
		warpMap.getMarker(1).setTime(lastPoint.getX());

		assert Asserts.check(this.envelope.get(0).getY() == 0.0);
		assert Asserts.check(this.envelope.get(0).getX() == 0.0);
		for (int i = 1; i < this.envelope.size() - 1; ++i)
		{
			warpMap.addPoint(WarpPoint.fromPoint(this.envelope.get(i)));
		}
		audioClipEvent.setWarped(true);
		sink.setEvent(audioClipEvent);
	}

	public void addPoint(final double x, final double y)
	{
		assert Asserts.check(!this.closed);
		assert Asserts.check(x >= 0.0);
		assert Asserts.check(y >= 0.0);
		// Example: with only the origin, adding (4,2) makes the count 2 with hadPoints false, so
		// every sink is pushed and none gets addPoint.
		final int countBefore = this.envelope.size();
		final boolean hadPoints = countBefore >= 2;
		final boolean changed = this.envelope.add(x, y);
		final int countAfter = this.envelope.size();
		if (countAfter == 2 && !hadPoints)
		{
			assert Asserts.check(countBefore == 1);
			final Iterator iterator = this.sinks.iterator();
			while (iterator.hasNext())
			{
				this.pushSink((SampleSink)iterator.next());
			}
		}
		if (hadPoints)
		{
			// Sinks whose owner has lost its parent are dropped before any update is sent.
			this.removeDetachedSinks();
			if (changed)
			{
				// An unchanged count with changed true means an existing point was altered, so
				// sinks move it; a larger count means sinks add it.
				if (countBefore == countAfter)
				{
					final Iterator iterator2 = this.sinks.iterator();
					while (iterator2.hasNext())
					{
						((SampleSink)iterator2.next()).movePoint(x, y);
					}
				}
				else
				{
					final Iterator iterator3 = this.sinks.iterator();
					while (iterator3.hasNext())
					{
						((SampleSink)iterator3.next()).addPoint(x, y);
					}
				}
			}
		}
	}

	private void removeDetachedSinks()
	{
		final Iterator iterator = this.sinks.iterator();
		while (iterator.hasNext())
		{
			if (((SampleSink)iterator.next()).getOwner().getParent() == null)
			{
				iterator.remove();
			}
		}
	}

	/**
	 * Returns true only when a load was already requested, because finishLoad then runs at once.
	 */
	public boolean close()
	{
		assert Asserts.check(!this.closed);
		assert Asserts.check(this.source != null);

		this.closed = true;

		if (this.loadRequested)
		{
			this.finishLoad();
			return true;
		}
		return false;
	}

	public boolean startLoad(final DocumentFile documentFile, final Track2 sampleSource, final long lengthTicks, final String name)
	{
		assert Asserts.check(!this.loadRequested);
		assert Asserts.check(this.source.isReady());
		
		this.loadRequested = true;
		this.documentFile = documentFile;
		this.sampleSource = sampleSource;
		this.lengthTicks = lengthTicks;
		
		// Null or empty names count as unnamed, and an unnamed load requires lengthTicks > 0 in
		// finishLoad.
		this.hasName = (name != null && !name.isEmpty());
		if (this.closed)
		{
			this.finishLoad();
			return true;
		}
		return false;
	}

	private void finishLoad()
	{
		assert Asserts.check(this.loadRequested);
		assert Asserts.check(this.closed);
		assert Asserts.check(this.source.isReady());
		assert Asserts.check(this.undoManager != null);
		assert Asserts.check(this.documentFile != null);
		assert Asserts.check(this.sampleSource != null);
		assert Asserts.check(this.sampleSource.isAttached());
		assert Asserts.check(this.hasName ? true : (this.lengthTicks > 0L));

		this.loadRequested = true;

		Runnable runnable = null;
		// Only an unnamed load gets a completion callback; a named load starts the analysis with
		// null, so sinks are not refreshed through LoadCompletion.
		if (!this.hasName)
		{
			final ProcessorLookup lookup = this.sampleSource.getProcessorLookup();
			runnable = () -> this.onLoaded(lookup);
		}
		// The file size in bytes is passed with the length in time-base units: 960 ticks at a time
		// base of 480 give 2.0.
		this.analysis.start(this.file.length(), this.lengthTicks / (double)this.timeBase, runnable);

		assert Asserts.check(this.loadRequested);
	}

	private void onLoaded(final ProcessorLookup processorLookup)
	{
		assert Asserts.check(processorLookup != null);
		processorLookup.post(new LoadCompletion(this));
	}

	// Called back through LoadCompletion once the lookup has run
	private void notifySinks(final ProcessorLookup processorLookup)
	{
		// Sinks are refreshed only while the lookup is active.
		assert Asserts.check(processorLookup.isActive());
		for (final SampleSink sink : (List<SampleSink>) this.sinks)
		{
			sink.refresh();
		}
	}

	public void reset()
	{
	}

	/**
	 * Posted through the sample source's processor lookup once the sample is loaded; running it
	 * tells the sinks, in the lookup the source runs in.
	 */
	private static final class LoadCompletion implements Runnable
	{
		private final SampleLoadState state;

		LoadCompletion(final SampleLoadState state)
		{
			this.state = state;
		}

		@Override
		public void run()
		{
			// Fetches the lookup from sampleSource again when run, instead of reusing the one
			// onLoaded posted to.
			this.state.notifySinks(this.state.sampleSource.getProcessorLookup());
		}
	}
}
