/*
 * A singleton panel layout for the note editor. It adds three settings to the base panel layout:
 * whether the automation section is visible, whether the layout includes it, and its height. Calls
 * to read, set, apply, write, bind and unbind are routed by numeric setting id onto fields and
 * methods of a PanelLayoutState. Ids 8628 to 8630 are the three new settings, 8647 to 8651 cover
 * five more visibility flags, and every other id goes to the superclass. The overloads that take
 * LayoutState, Context2 or Group only cast and delegate, so the state they receive must be a
 * PanelLayoutState.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class NoteEditorPanelLayout extends PanelLayout {
   /**
    * This is the only instance, since the constructor is private. Each of the three settings names
    * it as its owner.
    */
   public static final NoteEditorPanelLayout INSTANCE = new NoteEditorPanelLayout();
   // Cleared once INSTANCE is built; the getters create them lazily.
   private static BooleanPropertyType automationSection = null;
   private static BooleanPropertyType includesAutomationSection = null;
   private static IntegerSetting automationSectionHeight = null;

   private NoteEditorPanelLayout() {
      super("note_editor_panel_layout", 2456);
   }

   public void registerSettings() {
      // The list passed here is the shared PanelLayout.settings list, so the three settings below
      // are added to it.
      this.addSettings(PanelLayout.settings);
   }

   protected void addSettings(List settings) {
      // The base settings go in first, then visibility, includes and height in that order.
      super.addSettings(settings);
      this.addSettings(this.getAutomationSectionVisible(), settings);
      this.addSettings(this.getIncludesAutomationSection(), settings);
      this.addSettings(this.getAutomationSectionHeight(), settings);
   }

   public void reset() {
      super.reset();
   }

   public Class getStateClass() {
      return PanelLayoutState.class;
   }

   protected PanelLayoutState createState() {
      return new PanelLayoutState();
   }

   public boolean isPersistent() {
      return false;
   }

   public BooleanPropertyType getAutomationSectionVisible() {
      if (automationSection == null) {
         // The setting is built on first call, and later calls return the same object. Its id 8628
         // is the id that the bool switches below map to the automation section visibility on the
         // state.
         automationSection = new BooleanPropertyType("is_automation_section_visible", 8628, INSTANCE, false, 394);
      }

      assert AssertUtil.check(automationSection != null);

      return automationSection;
   }

   public BooleanPropertyType getIncludesAutomationSection() {
      if (includesAutomationSection == null) {
         // Id 8629 is the one the bool switches below map to includesAutomationSection on the
         // state; its default is false.
         includesAutomationSection = new BooleanPropertyType("includes_automation_section", 8629, INSTANCE, false, 394);
      }

      assert AssertUtil.check(includesAutomationSection != null);

      return includesAutomationSection;
   }

   public IntegerSetting getAutomationSectionHeight() {
      if (automationSectionHeight == null) {
         // The bounds are the full int range, so the setting itself places no limit on the height.
         // The default is 100, and the id 8630 is handled by the int switches below.
         automationSectionHeight = new IntegerSetting("automation_section_height", 8630, INSTANCE, 100, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }

      assert AssertUtil.check(automationSectionHeight != null);

      return automationSectionHeight;
   }

   protected void applyIntSetting(PanelLayoutState state, int id, int value) {
      // All routing methods here reject a null state and id 0, but only when assertions are
      // enabled.
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8630:
         // apply writes the public field directly. set and write go through
         // setAutomationSectionHeight and updateAutomationSectionHeight respectively.
         state.automationSectionHeight = value;
         break;
      default:
         super.applyIntSetting(state, id, value);
      }
   }

   public int readIntSetting(PanelLayoutState state, int id) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 14:
         // Only this reader answers id 14, with the layout index; the apply, set and write paths
         // pass 14 on to the superclass.
         return state.getLayoutIndex();
      case 8630:
         return state.getAutomationSectionHeight();
      default:
         // The cast to Group picks the superclass overload that takes a Group.
         return super.readIntSetting((Group)state, id);
      }
   }

   public void setIntSetting(PanelLayoutState state, int id, int value) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8630:
         state.setAutomationSectionHeight(value);
         break;
      default:
         super.setIntSetting(state, id, value);
      }
   }

   public void writeIntSetting(PanelLayoutState state, int id, int value) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8630:
         state.updateAutomationSectionHeight(value);
         break;
      default:
         super.writeIntSetting((Context2)state, id, value);
      }
   }

   /**
    * This handles only the height id 8630; visibility listeners go through bindListener.
    */
   public void bindHeightListener(PanelLayoutState state, int id, EventListener listener) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8630:
         state.addAutomationSectionHeightListener(listener);
         break;
      default:
         super.bindHeightListener(state, id, listener);
      }
   }

   public void unbindHeightListener(PanelLayoutState state, int id, EventListener listener) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8630:
         state.removeAutomationSectionHeightListener(listener);
         break;
      default:
         super.unbindHeightListener(state, id, listener);
      }
   }

   protected void applyBoolSetting(PanelLayoutState state, int id, boolean value) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      // Seven bool ids are assigned straight to public state fields here. The set and write
      // variants below cover the same seven ids through setter and update methods.
      case 8628:
         state.automationSectionVisible = value;
         break;
      case 8629:
         state.includesAutomationSection = value;
         break;
      case 8647:
         state.detailVisible = value;
         break;
      case 8648:
         state.browserVisible = value;
         break;
      case 8649:
         state.inspectorVisible = value;
         break;
      case 8650:
         state.deviceChainVisible = value;
         break;
      case 8651:
         state.noteEditorVisible = value;
         break;
      default:
         super.applyBoolSetting(state, id, value);
      }
   }

   public boolean readBoolSetting(PanelLayoutState state, int id) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8628:
         return state.isAutomationSectionVisible();
      case 8629:
         return state.isIncludesAutomationSection();
      case 8647:
         return state.isDetailVisible();
      case 8648:
         return state.isBrowserVisible();
      case 8649:
         return state.isInspectorVisible();
      case 8650:
         return state.isDeviceChainVisible();
      case 8651:
         return state.isNoteEditorVisible();
      default:
         // The cast picks the superclass overload that takes a LayoutState.
         return super.readBoolSetting((LayoutState)state, id);
      }
   }

   public void setBoolSetting(PanelLayoutState state, int id, boolean value) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8628:
         state.setAutomationSectionVisible(value);
         break;
      case 8629:
         state.setIncludesAutomationSection(value);
         break;
      case 8647:
         state.setDetailVisible(value);
         break;
      case 8648:
         state.setBrowserVisible(value);
         break;
      case 8649:
         state.setInspectorVisible(value);
         break;
      case 8650:
         state.setDeviceChainVisible(value);
         break;
      case 8651:
         state.setNoteEditorVisible(value);
         break;
      default:
         super.setBoolSetting(state, id, value);
      }
   }

   public void writeBoolSetting(PanelLayoutState state, int id, boolean value) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8628:
         state.updateAutomationSectionVisible(value);
         break;
      case 8629:
         state.updateIncludesAutomationSection(value);
         break;
      case 8647:
         state.updateDetailVisible(value);
         break;
      case 8648:
         state.updateBrowserVisible(value);
         break;
      case 8649:
         state.updateInspectorVisible(value);
         break;
      case 8650:
         state.updateDeviceChainVisible(value);
         break;
      case 8651:
         state.updateNoteEditorVisible(value);
         break;
      default:
         super.writeBoolSetting(state, id, value);
      }
   }

   public void unbindListener(PanelLayoutState state, int id, EventListener listener) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8628:
         state.removeAutomationSectionVisibleListener(listener);
         break;
      case 8629:
         state.removeIncludesAutomationSectionListener(listener);
         break;
      case 8647:
         state.removeDetailVisibleListener(listener);
         break;
      case 8648:
         state.removeBrowserVisibleListener(listener);
         break;
      case 8649:
         state.removeInspectorVisibleListener(listener);
         break;
      case 8650:
         state.removeDeviceChainVisibleListener(listener);
         break;
      case 8651:
         state.removeNoteEditorVisibleListener(listener);
         break;
      default:
         // Listener removal mirrors bindListener id for id, so a listener added under one id must
         // be removed under the same id.
         super.unbindListener((LayoutState)state, id, listener);
      }
   }

   public void bindListener(PanelLayoutState state, int id, EventListener listener) {
      assert AssertUtil.check(state != null);

      assert AssertUtil.check(id != 0);

      switch(id) {
      case 8628:
         state.addAutomationSectionVisibleListener(listener);
         break;
      case 8629:
         state.addIncludesAutomationSectionListener(listener);
         break;
      case 8647:
         state.addDetailVisibleListener(listener);
         break;
      case 8648:
         state.addBrowserVisibleListener(listener);
         break;
      case 8649:
         state.addInspectorVisibleListener(listener);
         break;
      case 8650:
         state.addDeviceChainVisibleListener(listener);
         break;
      case 8651:
         state.addNoteEditorVisibleListener(listener);
         break;
      default:
         super.bindListener((LayoutState)state, id, listener);
      }
   }

   public void bindListener(LayoutState state, int id, EventListener listener) {
      // These overloads for LayoutState, Context2 and Group each cast to PanelLayoutState and call
      // the typed version. A state of any other class makes them throw ClassCastException.
      this.bindListener((PanelLayoutState)state, id, listener);
   }

   public void unbindListener(LayoutState state, int id, EventListener listener) {
      this.unbindListener((PanelLayoutState)state, id, listener);
   }

   public void writeBoolSetting(LayoutState state, int id, boolean value) {
      this.writeBoolSetting((PanelLayoutState)state, id, value);
   }

   public void setBoolSetting(LayoutState state, int id, boolean value) {
      this.setBoolSetting((PanelLayoutState)state, id, value);
   }

   public boolean readBoolSetting(LayoutState state, int id) {
      return this.readBoolSetting((PanelLayoutState)state, id);
   }

   protected void applyBoolSetting(LayoutState state, int id, boolean value) {
      this.applyBoolSetting((PanelLayoutState)state, id, value);
   }

   public void unbindListener(Context2 context, int id, EventListener listener) {
      this.unbindListener((PanelLayoutState)context, id, listener);
   }

   public void bindListener(Context2 context, int id, EventListener listener) {
      this.bindListener((PanelLayoutState)context, id, listener);
   }

   public void writeIntSetting(Context2 context, int id, int value) {
      this.writeIntSetting((PanelLayoutState)context, id, value);
   }

   public void setIntSetting(Context2 context, int id, int value) {
      this.setIntSetting((PanelLayoutState)context, id, value);
   }

   public void writeBoolSetting(Context2 context, int id, boolean value) {
      this.writeBoolSetting((PanelLayoutState)context, id, value);
   }

   public void setBoolSetting(Context2 context, int id, boolean value) {
      this.setBoolSetting((PanelLayoutState)context, id, value);
   }

   protected void applyBoolSetting(Context2 context, int id, boolean value) {
      this.applyBoolSetting((PanelLayoutState)context, id, value);
   }

   public boolean readBoolSetting(Context2 context, int id) {
      return this.readBoolSetting((PanelLayoutState)context, id);
   }

   public void bindHeightListener(Context2 context, int id, EventListener listener) {
      this.bindHeightListener((PanelLayoutState)context, id, listener);
   }

   public void unbindHeightListener(Context2 context, int id, EventListener listener) {
      this.unbindHeightListener((PanelLayoutState)context, id, listener);
   }

   protected void applyIntSetting(Context2 context, int id, int value) {
      this.applyIntSetting((PanelLayoutState)context, id, value);
   }

   public int readIntSetting(Context2 context, int id) {
      return this.readIntSetting((PanelLayoutState)context, id);
   }

   protected void applyIntSetting(Group group, int id, int value) {
      this.applyIntSetting((PanelLayoutState)group, id, value);
   }

   public int readIntSetting(Group group, int id) {
      return this.readIntSetting((PanelLayoutState)group, id);
   }

   protected Group createStateGroup() {
      // Base code that asks for a state group receives a PanelLayoutState, which is the type the
      // casts above expect.
      return this.createState();
   }
}
