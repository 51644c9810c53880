package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;

/**
 * Inserts sample files as zones of a group. While a drag of the same files over the same group
 * goes on, the container updates the running command instead of starting another.
 */
public class InsertSampleCommand extends CommandHolder {
  private final MultisampleContainer container;
  private final String[] paths;
  private final ZoneGroup holder;
  private int index;
  private int key;
  private int keyRange;
  private boolean stacked;
  private boolean spread;
  private SampleSource source;
  private boolean roundRobin;

  public InsertSampleCommand(MultisampleContainer container, String[] paths, ZoneGroup holder, int index, int key, int keyRange, boolean stacked, boolean spread, SampleSource source, boolean roundRobin) {
    super(container.getProject());
    this.container = container;
    this.paths = paths;
    this.holder = holder;
    update(index, key, keyRange, stacked, spread, source, roundRobin);
  }

  public ZoneGroup getHolder() {
    return holder;
  }

  public String[] getPaths() {
    return paths;
  }

  /** Takes the new placement of the samples. */
  public void update(int index, int key, int keyRange, boolean stacked, boolean spread, SampleSource source, boolean roundRobin) {
    this.index = index;
    this.key = key;
    this.keyRange = keyRange;
    this.stacked = stacked;
    this.spread = spread;
    this.source = source;
    this.roundRobin = roundRobin;
  }

  /** Loads the files and inserts them as zones. */
  public void startVoice() {
    container.insertSampleAsync(paths, holder, index, key, keyRange, stacked, spread, source, roundRobin, null);
  }

  public void stopVoice() {
  }
}
