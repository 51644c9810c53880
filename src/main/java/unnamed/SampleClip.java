/*
 * Clip built from a byte array, one byte per channel, with a reference count that tells the owning
 * project when the clip is no longer used. acquire and release adjust the count. When the count
 * reaches zero, a deferred check calls clipReleased on the project if the count is still zero and
 * a project is attached.
 */
package unnamed;


import com.drarovan.flt.prefs.ChannelLayout;
public class SampleClip extends ClipBase {

  private int refCount;

  public static SampleClip fromBytes(byte[] bytes) {
    SampleClip sampleClip = new SampleClip();
    sampleClip.initFromBytes(bytes);
    sampleClip.completeInit();
    assert Asserts.isTrue(sampleClip.isInitialized());
    return sampleClip;
  }

  protected SampleClip() {}

  protected final void initFromBytes(byte[] bytes) {
    // One byte gives a mono bus and two or more give a stereo bus; the channel count is set to the
    // byte count below.
    super.initBusType(bytes.length == 1 ? AudioBusType.MONO : AudioBusType.STEREO);
    assert Asserts.isTrue(bytes != null);
    assert Asserts.isTrue(bytes.length > 0);
    setChannelData(bytes);
    setLayout((ChannelLayout) LayoutRegistry.getDefault());
    getFormat().setChannelCount(bytes.length);
  }

  @Override
  public Project getProject() {
    return (Project) getParent();
  }

  @Override
  public final boolean hasFlaggedChannel() {
    byte[] bytes = getChannelData();
    for (byte b : bytes) {
      if (UndoRegistry.isFlagged(b)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public PresetBinding createBinding(PresetRef presetRef) {
    throw new IllegalStateException();
  }

  public void acquire() {
    assert Asserts.isTrue(refCount >= 0);
    assert Asserts.isTrue(getProject() != null);
    ++refCount;
  }

  public void release() {
    assert Asserts.isTrue(refCount > 0);
    assert Asserts.isTrue(getProject() != null);
    --refCount;
    if (refCount == 0 && getProject() != null) {
      // The check is deferred and repeated in notifyIfIdle because an acquire before it runs can
      // raise the count again. For example, acquire, release, acquire leaves 1, so no notice is
      // sent.
      runLater(this::notifyIfIdle);
    }
  }

  private void notifyIfIdle() {
    if (refCount == 0 && getProject() != null) {
      notifyOwner();
    }
  }

  private void notifyOwner() {
    assert Asserts.isTrue(getProject() != null);
    getProject().clipReleased(this, true);
  }

  @Override
  protected void changeBusType(AudioBusType mode) {
    super.changeBusType(mode);
    assert Asserts.isTrue(false);
  }
}
