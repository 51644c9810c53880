/*
 * Draws a peak display of a waveform model in a widget. On attach it looks up the project document
 * service and the model at this widget's index in its owner, then registers as that model's
 * listener. On detach it unregisters and releases the model through the same document. Change
 * events cause a refresh. Drawing reads a ring buffer of peak bytes and turns the newest ones into
 * min/max pairs. It draws them tiled with a cached color gradient, then paints a solid strip and a
 * thin frame at the right.
 */
package unnamed;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelSurface;

public class WaveformRenderer extends BaseRenderer implements EventListener {

  private WaveformModel sample;
  private com.drarovan.flt.document.core.iface.ProjectDocument audioRef;
  private Color3[] gradientCache;
  private Color3 cachedGradient;
  private Color3 cachedBase;

  /**
   * init must run before finishCreate. The assertion checks that the renderer ends up initialized.
   */
  public static WaveformRenderer create(WidgetDef definition) {
    WaveformRenderer renderer = new WaveformRenderer();
    renderer.init(definition);
    renderer.finishCreate();
    assert Assertions3.check(renderer.isInitialized());
    return renderer;
  }
  
  protected WaveformRenderer() {
  }

  protected final void init(WidgetDef definition) {
    super.initComponent();
    setDefinition(definition);
    setAttached(true);
  }
  
  @Override
  protected void onAttach(DisplayHost host) {
    super.onAttach(host);
    // Also sets audioRef.
    sample = (WaveformModel) findAudioTable();
    if (sample != null) {
      sample.attach(this);
    }
  }
  
  @Override
  protected void onDetach() {
    super.onDetach();
    if (sample != null) {
      sample.detach(this);
      // sample can only be found through audioRef, so whenever sample is set, audioRef is the
      // document that supplied it.
      audioRef.releaseModel(sample);
    }
    sample = null;
    audioRef = null;
  }
  
  /**
   * Asks the document for the item at the source's index within its owner. Returns null when no
   * document service is available.
   */
  private NamedItem findAudioTable() {
    WidgetSource source = getWidgetSource();
    ParameterOwner owner = source.getOwner();
    int i = owner.indexOf(source);
    audioRef = lookupAudioRef();
    return audioRef != null ? audioRef.findItem(owner, i) : null;
  }
  
  private com.drarovan.flt.document.core.iface.ProjectDocument lookupAudioRef() {
    return (com.drarovan.flt.document.core.iface.ProjectDocument) getWidgetSource().getService(com.drarovan.flt.document.core.iface.ProjectDocument.class);
  }
  
  @Override
  protected void drawWaveform(GraphicsContext gc) {
    super.drawWaveform(gc);
    if (sample != null) {
      PeakData peaks = sample.getPeaks();
      Color3 baseColor = getTheme().getColorScheme().getColor((Component) this);
      Color3 gradientColor = getPalette().getColor((Component) this);
      byte[] bytes = peaks.getBytes();
      int writePosition = peaks.getPosition();
      PixelSurface surface = gc.createSurface(0L, 0L, getWidth(), getHeight());
      if (surface != null) {
        // The right strip is 4 units wide scaled by the context, so a scale of 2.0 gives 8 pixels.
        // The rest of the width holds the peaks.
        int stripWidth = (int) (4.0D * gc.getScale());
        int width = (int) getWidth() - stripWidth;
        // Sets how many bytes each column draws. With 4096 bytes over 400 columns, packWidth is 10
        // and length is 4000, so the truncated 96 bytes are not shown.
        int packWidth = peaks.getLength() / width;
        int gradientPixel = surface.toPixel(gradientColor);
        int length = width * packWidth;
        float[] data = new float[2 * length];
        // The gradient is rebuilt only when the width, the base color or the gradient color changes.
        // Blend weights run from 0.1 at the left edge to 1.0 at the right.
        if (gradientCache == null || gradientCache.length != width || !gradientColor.matches(cachedGradient)
            || !baseColor.matches(cachedBase)) {
          gradientCache = new Color3[width];
          cachedGradient = gradientColor;
          cachedBase = baseColor;
          for (int k2 = 0; k2 < width; k2++) {
            float coeff = k2 / (width - 1.0F);
            gradientCache[k2] = baseColor.blend(gradientColor, 0.1F + 0.9F * coeff);
          }
        }
        // the peak bytes form a ring buffer; read the newest samples ending at the write position
        for (int i2 = 0; i2 < length; i2++) {
          // The write position is rounded down to a multiple of packWidth, so columns stay on pack
          // boundaries. With position 1234 and packWidth 10 it becomes 1230. Then i2 = 0 reads
          // 1230 - 4000 = -2770, which wraps to 1326 in a 4096-byte buffer, and the last sample
          // read is 1229.
          int alignedPosition = packWidth * (writePosition / packWidth);
          int pos = alignedPosition - (length - i2);
          if (pos < 0)
            pos += peaks.getLength();
          // Dividing by 127 maps a signed byte to about -1..1.
          float value = bytes[pos] * 0.007874016F;
          // A negative value goes into the min slot and a positive one into the max slot, and the
          // other slot of the pair stays zero.
          data[i2 * 2] = Math.min(0.0F, value);
          data[i2 * 2 + 1] = Math.max(0.0F, value);
        }

        com.drarovan.flt.widget.core.timeline.renderer.WaveformRenderer.drawPeaksTiled(this, gc, null, data, packWidth, new Color3[] { baseColor }, gradientCache, 0L, width, 0L, (int) getHeight(), 1.0D, true);
        // Fills the reserved strip with the base color. Then gradient-colored lines draw the right
        // edge and the top and bottom edges over the strip's width.
        surface.fillRect(width, 0L, stripWidth, (int) getHeight(), baseColor);
        int rightEdge = (int) getWidth() - 1;
        surface.fillRect(rightEdge, 0L, 1, (int) getHeight(), gradientPixel);
        surface.fillRect(rightEdge - stripWidth, 0L, stripWidth, 1, gradientPixel);
        surface.fillRect(rightEdge - stripWidth, getHeight() - 1L, stripWidth, 1, gradientPixel);
        surface.releasePixels();
      }
    }
  }

  /**
   * Reports a zero size.
   */
  @Override
  protected com.drarovan.base.geom.LongSize getBoundsSize() {
    return com.drarovan.base.geom.LongSize.zero();
  }
  public void onChanged(ChangeEvent event) {
    refresh();
  }
  /**
   * Casts the event to ChangeEvent, and onChanged only requests a refresh.
   */
  @Override
  public void eventOccurred(Object o) {
    onChanged((ChangeEvent) o);
  }
}
