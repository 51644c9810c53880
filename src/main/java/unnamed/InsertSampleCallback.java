/*
 * Waits for sample loading to finish, then inserts the loaded samples as zones of the holder
 * through the container. Every placement value is fixed when the callback is built. A load failure
 * is only logged, and the container is left unchanged.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;

import java.util.List;

/**
 * Inserts the samples loaded for an insert as zones of the container, once loading is done.
 */
public class InsertSampleCallback implements ResultCallback {
  /**
   * These are passed unchanged to insertSamplesInto; nothing here checks or alters them.
   */
  private final MultisampleContainer container;
  private final ZoneHolder holder;
  private final int index;
  private final int key;
  private final int keyRange;
  private final boolean stacked;
  private final boolean spread;
  private final SampleSource source;
  private final boolean roundRobin;

  public InsertSampleCallback(MultisampleContainer container, ZoneHolder holder, int index, int key, int keyRange, boolean stacked, boolean spread, SampleSource source, boolean roundRobin) {
    this.container = container;
    this.holder = holder;
    this.index = index;
    this.key = key;
    this.keyRange = keyRange;
    this.stacked = stacked;
    this.spread = spread;
    this.source = source;
    this.roundRobin = roundRobin;
  }

  /** result is the list of loaded samples (SampleItem). */
  @Override
  public void onResult(Object result) {
    // The result must be a List and the holder a ZoneGroup, or the casts throw ClassCastException;
    // the final argument is always null.
    container.insertSamplesInto((List) result, (ZoneGroup) holder, index, key, keyRange, stacked, spread, source, roundRobin, null);
  }

  @Override
  public void onError(Exception error) {
    // No zones are inserted on this path.
    Diagnostics.log.error("Could not load samples", error);
  }
}
