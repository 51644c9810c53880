package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the sections of a device or zone editor: a panel built once set up, for a model (a
 * modulation source) or for the zones of a multisample, with the observers it keeps while shown.
 */
public abstract class SectionBase extends Component {
  /** The modulation source the section shows, if any. */
  protected ModulationSourceModel sourceModel;
  private Context hostContext;
  private MultisampleZoneGroup zones;
  private ZoneContext zoneContext;
  private final List observers = new ArrayList();
  private int padding;
  private boolean initialized;
  private boolean active;

  protected void initSection() {
    initialized = false;
  }

  protected void initSection(Context hostContext, MultisampleZoneGroup zones, ZoneContext zoneContext) {
    initSection();
    this.hostContext = hostContext;
    this.zones = zones;
    this.zoneContext = zoneContext;
  }

  /** Builds the section's panel; sections that build it piece by piece do nothing here. */
  protected void buildPanel() {
  }

  protected void finishSetup() {
    initialized = true;
  }

  public boolean isInitialized() {
    return initialized;
  }

  /** Shows the section. */
  public void activate() {
    active = true;
    initialized = true;
  }

  public boolean isActive() {
    return active;
  }

  public void setModel(ModulationSourceModel model) {
    sourceModel = model;
  }

  /** True once the section has what it shows: a model or zones. */
  public boolean getModel() {
    return sourceModel != null || zones != null;
  }

  public Context getHostContext() {
    return hostContext;
  }

  public MultisampleZoneGroup getZones() {
    return zones;
  }

  /** The layout the zone views of the section take. */
  public Object getPeerLayout() {
    return null;
  }

  /** The style the zone views of the section take. */
  public Object getPeerStyle() {
    return null;
  }

  protected void setPadding(int padding) {
    this.padding = padding;
  }

  public int getPadding() {
    return padding;
  }

  /** The observers the section keeps while shown. */
  protected List getObservers() {
    return observers;
  }

  /** Adds observer to observers. */
  protected void observe(List observers, Object observer) {
    observers.add(observer);
  }

  /** The state the section saves, by default none. */
  protected StateSpec getStateSpec() {
    return null;
  }

  /** The header shown for model; null gives a plain name label. */
  protected LabelValue createHeader(ModulationSourceModel model) {
    return null;
  }

  /** The view of a zone; sections without zone views give null. */
  protected SectionView createSectionView(ZoneProvider zone) {
    return null;
  }

  /** The interaction a click starts; none by default. */
  protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
    return null;
  }

  protected boolean isSectionVisible() {
    return true;
  }

  /** What the samples dropped on the section are spread over. */
  public SampleSource getSampleSource() {
    return SampleSource.VELOCITY;
  }

  /** The theme the section is drawn with. */
  protected com.drarovan.flt.widget.theme.Theme getSkin() {
    return getTheme();
  }
}
