/*
 * Describes the mixer panel layout as one shared instance that registers ten boolean property
 * types and creates MixerPanelState objects to hold their values. Each property type carries a
 * numeric id. Every read, write, default write and listener binding on a state is dispatched on
 * that id through a switch to the matching MixerPanelState member, and unlisted ids go to the base
 * class. The overloads taking LayoutItem, LayoutState or Context2 narrow the state to
 * MixerPanelState and land in those same switches, so one id table serves every entry point.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class MixerPanelLayout extends LayoutBase {

   /**
    * The single shared instance; each property type built below is given it as its owner.
    */
   public static final MixerPanelLayout INSTANCE = new MixerPanelLayout();

   /**
    * Private, so INSTANCE is the only object of this class; it registers the layout under the name
    * and id given here.
    */
   private MixerPanelLayout() {
      super("mixer_panel_layout", 0x997);
   }

   @Override
   public void registerDefaults() {
      // Fills the shared DEFAULTS list through the overridden addProperties, so the list gets the
      // base class's entries first and then the ten below.
      this.addProperties(DEFAULTS);
   }

   @Override
   protected void addProperties(List properties) {
      // The base entries go first; the order of the calls below is the order the ten properties
      // take in the list.
      super.addProperties(properties);
      // Each getter builds its property type on first use, so the first call here creates any of
      // the ten that is not yet built.
      this.addProperty(this.getCanShowClipLauncher(), properties);
      this.addProperty(this.getCanShowBigMeters(), properties);
      this.addProperty(this.getIsClocksSectionShownByDefault(), properties);
      this.addProperty(this.getIsMetersSectionShownByDefault(), properties);
      this.addProperty(this.getIsIoSectionShownByDefault(), properties);
      this.addProperty(this.getIsSendsSectionShownByDefault(), properties);
      this.addProperty(this.getIsClipLauncherShownByDefault(), properties);
      this.addProperty(this.getIsDeviceChainShownByDefault(), properties);
      this.addProperty(this.getIsClipLauncherBigHeight(), properties);
      this.addProperty(this.getCanShowEmptyPanelAreaSetting(), properties);
   }

   @Override
   public void reset() {
      // Adds nothing to the base reset; the private static property types in this class stay
      // cached.
      super.reset();
   }

   @Override
   public Class getStateClass() {
      // Must name the class newState builds, because every overload below casts its state argument
      // to MixerPanelState.
      return MixerPanelState.class;
   }

   protected MixerPanelState newState() {
      // Returns a fresh state on each call; createGroup uses it, so the groups this layout creates
      // are of the type the casting overloads need.
      return new MixerPanelState();
   }

   @Override
   public boolean isTransient() {
      return false;
   }

   public BooleanPropertyType getCanShowClipLauncher() {
      // Built lazily on first call and cached in a static field, so later calls return the same
      // object; its id 0x21AB is the case the switches use for the state's canShowClipLauncher
      // members.
      if(canShowClipLauncher == null) {
         canShowClipLauncher = new BooleanPropertyType("can_show_clip_launcher", 0x21AB, INSTANCE, true, 394);
      }

      // Checked only when assertions are enabled; the lazy branch above has already made the field
      // non-null, since new never yields null.
      assert FloatProfile.checkCodeGen(canShowClipLauncher != null);

      return canShowClipLauncher;
   }

   public BooleanPropertyType getCanShowBigMeters() {
      // Id 0x21AC links this type to the state's canShowBigMeters field, getter, setters and
      // bindings.
      if(canShowBigMeters == null) {
         canShowBigMeters = new BooleanPropertyType("can_show_big_meters", 0x21AC, INSTANCE, true, 394);
      }

      assert FloatProfile.checkCodeGen(canShowBigMeters != null);

      return canShowBigMeters;
   }

   public BooleanPropertyType getIsClocksSectionShownByDefault() {
      // Id 0x2879 lies outside the 0x21AB to 0x21B3 run that the other types use, yet the switches
      // below handle it and map it to the clocks section members.
      if(isClocksSectionShownByDefault == null) {
         isClocksSectionShownByDefault = new BooleanPropertyType("is_clocks_section_shown_by_default", 0x2879, INSTANCE, false, 394);
      }

      assert FloatProfile.checkCodeGen(isClocksSectionShownByDefault != null);

      return isClocksSectionShownByDefault;
   }

   public BooleanPropertyType getIsMetersSectionShownByDefault() {
      // Id 0x21AD maps to the state's metersSectionShown members.
      if(isMetersSectionShownByDefault == null) {
         isMetersSectionShownByDefault = new BooleanPropertyType("is_meters_section_shown_by_default", 0x21AD, INSTANCE, false, 394);
      }

      assert FloatProfile.checkCodeGen(isMetersSectionShownByDefault != null);

      return isMetersSectionShownByDefault;
   }

   public BooleanPropertyType getIsIoSectionShownByDefault() {
      // Id 0x21AE maps to the state's ioSectionShown members.
      if(isIoSectionShownByDefault == null) {
         isIoSectionShownByDefault = new BooleanPropertyType("is_io_section_shown_by_default", 0x21AE, INSTANCE, false, 394);
      }

      assert FloatProfile.checkCodeGen(isIoSectionShownByDefault != null);

      return isIoSectionShownByDefault;
   }

   public BooleanPropertyType getIsSendsSectionShownByDefault() {
      // Id 0x21AF maps to the state's sendsSectionShown members.
      if(isSendsSectionShownByDefault == null) {
         isSendsSectionShownByDefault = new BooleanPropertyType("is_sends_section_shown_by_default", 0x21AF, INSTANCE, false, 394);
      }

      assert FloatProfile.checkCodeGen(isSendsSectionShownByDefault != null);

      return isSendsSectionShownByDefault;
   }

   public BooleanPropertyType getIsClipLauncherShownByDefault() {
      // Id 0x21B0 maps to the state's clipLauncherShown members.
      if(isClipLauncherShownByDefault == null) {
         isClipLauncherShownByDefault = new BooleanPropertyType("is_clip_launcher_shown_by_default", 0x21B0, INSTANCE, true, 394);
      }

      assert FloatProfile.checkCodeGen(isClipLauncherShownByDefault != null);

      return isClipLauncherShownByDefault;
   }

   public BooleanPropertyType getIsDeviceChainShownByDefault() {
      // Id 0x21B1 maps to the state's deviceChainShown members.
      if(isDeviceChainShownByDefault == null) {
         isDeviceChainShownByDefault = new BooleanPropertyType("is_device_chain_shown_by_default", 0x21B1, INSTANCE, true, 394);
      }

      assert FloatProfile.checkCodeGen(isDeviceChainShownByDefault != null);

      return isDeviceChainShownByDefault;
   }

   public BooleanPropertyType getIsClipLauncherBigHeight() {
      // Id 0x21B2 maps to the state's clipLauncherBigHeight members.
      if(isClipLauncherBigHeight == null) {
         isClipLauncherBigHeight = new BooleanPropertyType("is_clip_launcher_big_height", 0x21B2, INSTANCE, false, 394);
      }

      assert FloatProfile.checkCodeGen(isClipLauncherBigHeight != null);

      return isClipLauncherBigHeight;
   }

   public BooleanPropertyType getCanShowEmptyPanelAreaSetting() {
      // The type is named can_show_empty_panel_area, and id 0x21B3 maps it to the state's
      // emptyPanelArea members.
      if(canShowEmptyPanelArea == null) {
         canShowEmptyPanelArea = new BooleanPropertyType("can_show_empty_panel_area", 0x21B3, INSTANCE, true, 394);
      }

      assert FloatProfile.checkCodeGen(canShowEmptyPanelArea != null);

      return canShowEmptyPanelArea;
   }

   /**
    * Assigns the state's field directly and bypasses its setters, unlike setBooleanOn; the id
    * picks the field, and any id that is not listed goes to the base class.
    */
   protected void storeBoolean(MixerPanelState state, int propertyId, boolean value) {
      // Both guards run only when assertions are enabled; without them a null state throws
      // NullPointerException once a listed case touches it, and id 0 reaches the base class.
      assert FloatProfile.checkCodeGen(state != null);

      assert FloatProfile.checkCodeGen(propertyId != 0);

      // Sixteen ids are handled: the ten this class builds types for, plus 0x21C7 to 0x21CC for
      // the arranger, document, mixer, browser, inspector and header members. Example: id 0x21B0
      // with false sets clipLauncherShown to false, while 0x21B4 is not listed and goes to super.
      switch(propertyId) {
      case 0x21AB:
         state.canShowClipLauncher = value;
         break;
      case 0x21AC:
         state.canShowBigMeters = value;
         break;
      case 0x21AD:
         state.metersSectionShown = value;
         break;
      case 0x21AE:
         state.ioSectionShown = value;
         break;
      case 0x21AF:
         state.sendsSectionShown = value;
         break;
      case 0x21B0:
         state.clipLauncherShown = value;
         break;
      case 0x21B1:
         state.deviceChainShown = value;
         break;
      case 0x21B2:
         state.clipLauncherBigHeight = value;
         break;
      case 0x21B3:
         state.emptyPanelArea = value;
         break;
      // Ids 0x21C7 to 0x21CC have no getter or addProperties entry in this class, so the ids
      // reaching these cases come from property types defined outside it.
      case 0x21C7:
         state.arrangerSectionShown = value;
         break;
      case 0x21C8:
         state.documentSectionShown = value;
         break;
      case 0x21C9:
         state.mixerSectionShown = value;
         break;
      case 0x21CA:
         state.browserSectionShown = value;
         break;
      case 0x21CB:
         state.inspectorSectionShown = value;
         break;
      case 0x21CC:
         state.headerSectionShown = value;
         break;
      // 0x2879 is the clocks id from getIsClocksSectionShownByDefault; its case sits last, but the
      // order of cases does not affect which one matches.
      case 0x2879:
         state.clocksSectionShown = value;
         break;
      default:
         // The base class receives the same state, id and value for any id not listed above.
         super.storeBoolean(state, propertyId, value);
      }

   }

   /**
    * Reads through the state's is-getters rather than its fields, so it returns whatever those
    * getters report. Example: id 0x2879 returns isClocksSectionShown().
    */
   public boolean loadBoolean(MixerPanelState state, int propertyId) {
      assert FloatProfile.checkCodeGen(state != null);

      assert FloatProfile.checkCodeGen(propertyId != 0);

      // Uses the same id-to-member table as the other five switches; a new property needs its id
      // added to all six, or the switches that lack it fall through to the base class.
      switch(propertyId) {
      case 0x21AB:
         return state.isCanShowClipLauncher();
      case 0x21AC:
         return state.isCanShowBigMeters();
      case 0x21AD:
         return state.isMetersSectionShown();
      case 0x21AE:
         return state.isIoSectionShown();
      case 0x21AF:
         return state.isSendsSectionShown();
      case 0x21B0:
         return state.isClipLauncherShown();
      case 0x21B1:
         return state.isDeviceChainShown();
      case 0x21B2:
         return state.isClipLauncherBigHeight();
      case 0x21B3:
         return state.isEmptyPanelArea();
      case 0x21C7:
         return state.isArrangerSectionShown();
      case 0x21C8:
         return state.isDocumentSectionShown();
      case 0x21C9:
         return state.isMixerSectionShown();
      case 0x21CA:
         return state.isBrowserSectionShown();
      case 0x21CB:
         return state.isInspectorSectionShown();
      case 0x21CC:
         return state.isHeaderSectionShown();
      case 0x2879:
         return state.isClocksSectionShown();
      default:
         return super.loadBoolean(state, propertyId);
      }
   }

   /**
    * Uses the same mapping as storeBoolean, but each write goes through the state's plain setter,
    * so any work those setters do happens here and not in storeBoolean.
    */
   public void setBooleanOn(MixerPanelState state, int propertyId, boolean value) {
      assert FloatProfile.checkCodeGen(state != null);

      assert FloatProfile.checkCodeGen(propertyId != 0);

      switch(propertyId) {
      case 0x21AB:
         state.setCanShowClipLauncher(value);
         break;
      case 0x21AC:
         state.setCanShowBigMeters(value);
         break;
      case 0x21AD:
         state.setMetersSectionShown(value);
         break;
      case 0x21AE:
         state.setIoSectionShown(value);
         break;
      case 0x21AF:
         state.setSendsSectionShown(value);
         break;
      case 0x21B0:
         state.setClipLauncherShown(value);
         break;
      case 0x21B1:
         state.setDeviceChainShown(value);
         break;
      case 0x21B2:
         state.setClipLauncherBigHeight(value);
         break;
      case 0x21B3:
         state.setEmptyPanelArea(value);
         break;
      case 0x21C7:
         state.setArrangerSectionShown(value);
         break;
      case 0x21C8:
         state.setDocumentSectionShown(value);
         break;
      case 0x21C9:
         state.setMixerSectionShown(value);
         break;
      case 0x21CA:
         state.setBrowserSectionShown(value);
         break;
      case 0x21CB:
         state.setInspectorSectionShown(value);
         break;
      case 0x21CC:
         state.setHeaderSectionShown(value);
         break;
      case 0x2879:
         state.setClocksSectionShown(value);
         break;
      default:
         super.setBooleanOn(state, propertyId, value);
      }

   }

   /**
    * Uses the same mapping again, routed to the state's setDefault methods; neither the field nor
    * the plain setter is called here.
    */
   public void setBooleanFlag(MixerPanelState state, int propertyId, boolean value) {
      assert FloatProfile.checkCodeGen(state != null);

      assert FloatProfile.checkCodeGen(propertyId != 0);

      switch(propertyId) {
      case 0x21AB:
         state.setDefaultCanShowClipLauncher(value);
         break;
      case 0x21AC:
         state.setDefaultCanShowBigMeters(value);
         break;
      case 0x21AD:
         state.setDefaultMetersSectionShown(value);
         break;
      case 0x21AE:
         state.setDefaultIoSectionShown(value);
         break;
      case 0x21AF:
         state.setDefaultSendsSectionShown(value);
         break;
      case 0x21B0:
         state.setDefaultClipLauncherShown(value);
         break;
      case 0x21B1:
         state.setDefaultDeviceChainShown(value);
         break;
      case 0x21B2:
         state.setDefaultClipLauncherBigHeight(value);
         break;
      case 0x21B3:
         state.setDefaultEmptyPanelArea(value);
         break;
      case 0x21C7:
         state.setDefaultArrangerSectionShown(value);
         break;
      case 0x21C8:
         state.setDefaultDocumentSectionShown(value);
         break;
      case 0x21C9:
         state.setDefaultMixerSectionShown(value);
         break;
      case 0x21CA:
         state.setDefaultBrowserSectionShown(value);
         break;
      case 0x21CB:
         state.setDefaultInspectorSectionShown(value);
         break;
      case 0x21CC:
         state.setDefaultHeaderSectionShown(value);
         break;
      case 0x2879:
         state.setDefaultClocksSectionShown(value);
         break;
      default:
         super.setBooleanFlag(state, propertyId, value);
      }

   }

   /**
    * Registers the listener through the state's bindValue method for the id; the listener is
    * passed on as given, null included.
    */
   public void bindValue(MixerPanelState state, int propertyId, EventListener listener) {
      assert FloatProfile.checkCodeGen(state != null);

      assert FloatProfile.checkCodeGen(propertyId != 0);

      switch(propertyId) {
      case 0x21AB:
         state.bindValueCanShowClipLauncher(listener);
         break;
      case 0x21AC:
         state.bindValueCanShowBigMeters(listener);
         break;
      case 0x21AD:
         state.bindValueMetersSectionShown(listener);
         break;
      case 0x21AE:
         state.bindValueIoSectionShown(listener);
         break;
      case 0x21AF:
         state.bindValueSendsSectionShown(listener);
         break;
      case 0x21B0:
         state.bindValueClipLauncherShown(listener);
         break;
      case 0x21B1:
         state.bindValueDeviceChainShown(listener);
         break;
      case 0x21B2:
         state.bindValueClipLauncherBigHeight(listener);
         break;
      case 0x21B3:
         state.bindValueEmptyPanelArea(listener);
         break;
      case 0x21C7:
         state.bindValueArrangerSectionShown(listener);
         break;
      case 0x21C8:
         state.bindValueDocumentSectionShown(listener);
         break;
      case 0x21C9:
         state.bindValueMixerSectionShown(listener);
         break;
      case 0x21CA:
         state.bindValueBrowserSectionShown(listener);
         break;
      case 0x21CB:
         state.bindValueInspectorSectionShown(listener);
         break;
      case 0x21CC:
         state.bindValueHeaderSectionShown(listener);
         break;
      case 0x2879:
         state.bindValueClocksSectionShown(listener);
         break;
      default:
         super.bindValue(state, propertyId, listener);
      }

   }

   /**
    * Mirrors bindValue but registers through the state's bindDefault methods instead.
    */
   public void bindDefault(MixerPanelState state, int propertyId, EventListener listener) {
      assert FloatProfile.checkCodeGen(state != null);

      assert FloatProfile.checkCodeGen(propertyId != 0);

      switch(propertyId) {
      case 0x21AB:
         state.bindDefaultCanShowClipLauncher(listener);
         break;
      case 0x21AC:
         state.bindDefaultCanShowBigMeters(listener);
         break;
      case 0x21AD:
         state.bindDefaultMetersSectionShown(listener);
         break;
      case 0x21AE:
         state.bindDefaultIoSectionShown(listener);
         break;
      case 0x21AF:
         state.bindDefaultSendsSectionShown(listener);
         break;
      case 0x21B0:
         state.bindDefaultClipLauncherShown(listener);
         break;
      case 0x21B1:
         state.bindDefaultDeviceChainShown(listener);
         break;
      case 0x21B2:
         state.bindDefaultClipLauncherBigHeight(listener);
         break;
      case 0x21B3:
         state.bindDefaultEmptyPanelArea(listener);
         break;
      case 0x21C7:
         state.bindDefaultArrangerSectionShown(listener);
         break;
      case 0x21C8:
         state.bindDefaultDocumentSectionShown(listener);
         break;
      case 0x21C9:
         state.bindDefaultMixerSectionShown(listener);
         break;
      case 0x21CA:
         state.bindDefaultBrowserSectionShown(listener);
         break;
      case 0x21CB:
         state.bindDefaultInspectorSectionShown(listener);
         break;
      case 0x21CC:
         state.bindDefaultHeaderSectionShown(listener);
         break;
      case 0x2879:
         state.bindDefaultClocksSectionShown(listener);
         break;
      default:
         super.bindDefault(state, propertyId, listener);
      }

   }

   @Override
   public void bindDefault(LayoutItem state, int propertyId, EventListener listener) {
      // The cast also selects the MixerPanelState overload; without it the call would resolve to
      // this same method and recurse until the stack overflows.
      this.bindDefault((MixerPanelState)state, propertyId, listener);
   }

   @Override
   public void bindValue(LayoutItem state, int propertyId, EventListener listener) {
      this.bindValue((MixerPanelState)state, propertyId, listener);
   }

   @Override
   public void setBooleanFlag(LayoutItem state, int propertyId, boolean value) {
      this.setBooleanFlag((MixerPanelState)state, propertyId, value);
   }

   @Override
   public void setBooleanOn(LayoutItem state, int propertyId, boolean value) {
      this.setBooleanOn((MixerPanelState)state, propertyId, value);
   }

   @Override
   public boolean loadBoolean(LayoutItem state, int propertyId) {
      // Returns the typed loadBoolean's result, including the base class's answer for unlisted
      // ids.
      return this.loadBoolean((MixerPanelState)state, propertyId);
   }

   @Override
   protected void storeBoolean(LayoutItem state, int propertyId, boolean value) {
      // Forwards to the variant that writes fields, not to the setter-based setBooleanOn.
      this.storeBoolean((MixerPanelState)state, propertyId, value);
   }

   /**
    * For LayoutState, bindValue and bindDefault narrow the argument to MixerPanelState as well.
    */
   @Override
   public void bindValue(LayoutState state, int propertyId, EventListener listener) {
      this.bindValue((MixerPanelState)state, propertyId, listener);
   }

   @Override
   public void bindDefault(LayoutState state, int propertyId, EventListener listener) {
      this.bindDefault((MixerPanelState)state, propertyId, listener);
   }

   @Override
   public void setBooleanFlag(LayoutState state, int propertyId, boolean value) {
      this.setBooleanFlag((MixerPanelState)state, propertyId, value);
   }

   @Override
   public void setBooleanOn(LayoutState state, int propertyId, boolean value) {
      // Forwards to the variant that uses setters, not to the field-writing storeBoolean.
      this.setBooleanOn((MixerPanelState)state, propertyId, value);
   }

   @Override
   public boolean loadBoolean(LayoutState state, int propertyId) {
      return this.loadBoolean((MixerPanelState)state, propertyId);
   }

   @Override
   protected void storeBoolean(LayoutState state, int propertyId, boolean value) {
      this.storeBoolean((MixerPanelState)state, propertyId, value);
   }

   /**
    * For Context2, bindValue and bindDefault narrow the argument in the same way as for LayoutState.
    */
   @Override
   public void bindValue(Context2 state, int propertyId, EventListener listener) {
      this.bindValue((MixerPanelState)state, propertyId, listener);
   }

   @Override
   public void bindDefault(Context2 state, int propertyId, EventListener listener) {
      this.bindDefault((MixerPanelState)state, propertyId, listener);
   }

   @Override
   public void setBooleanFlag(Context2 state, int propertyId, boolean value) {
      this.setBooleanFlag((MixerPanelState)state, propertyId, value);
   }

   @Override
   public void setBooleanOn(Context2 state, int propertyId, boolean value) {
      this.setBooleanOn((MixerPanelState)state, propertyId, value);
   }

   @Override
   protected void storeBoolean(Context2 state, int propertyId, boolean value) {
      this.storeBoolean((MixerPanelState)state, propertyId, value);
   }

   @Override
   public boolean loadBoolean(Context2 state, int propertyId) {
      return this.loadBoolean((MixerPanelState)state, propertyId);
   }

   @Override
   protected Group createGroup() {
      // Groups made by this layout are fresh MixerPanelState objects, the type every casting
      // overload expects.
      return this.newState();
   }

   /**
    * Java runs these null initializers after INSTANCE is constructed, in textual order, so a type
    * that a getter built during that constructor would be reset to null here and rebuilt later;
    * inside that constructor INSTANCE itself is still null.
    */
   private static BooleanPropertyType canShowClipLauncher = null;
   private static BooleanPropertyType canShowBigMeters = null;
   private static BooleanPropertyType isClocksSectionShownByDefault = null;
   private static BooleanPropertyType isMetersSectionShownByDefault = null;
   private static BooleanPropertyType isIoSectionShownByDefault = null;
   private static BooleanPropertyType isSendsSectionShownByDefault = null;
   private static BooleanPropertyType isClipLauncherShownByDefault = null;
   private static BooleanPropertyType isDeviceChainShownByDefault = null;
   private static BooleanPropertyType isClipLauncherBigHeight = null;
   private static BooleanPropertyType canShowEmptyPanelArea = null;
}
