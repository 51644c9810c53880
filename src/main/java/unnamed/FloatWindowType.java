/*
 * Describes the main-window node type as a singleton. Each window property and window action gets
 * one static descriptor, built lazily on first use and carrying a numeric id, and collectChildren
 * lists them all. Those same ids are the keys of the switch methods, which map an id to a
 * MainWindow field or getter: int values go through setIntValue and getIntValue, object references
 * through setObjectValue and getObjectValue, and actions through invokeNodeMethod. Any id these
 * switches do not match goes to the NodeType base. runAction links the two halves by finding an
 * ActionSetting by name in the collected list and invoking its id.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * NodeType subclass for MainWindow nodes; the private constructor makes INSTANCE the single object
 * through which every descriptor below is created and owned.
 */
public class FloatWindowType
   extends NodeType
{
   /**
    * Declared before the descriptor fields, so Java runs this constructor before their null
    * initializers, and anything assigned to those fields while it runs would be reset to null
    * right after.
    */
   public static final FloatWindowType INSTANCE = new FloatWindowType();

   /**
    * Each static descriptor field stays null until its getter first runs and then keeps that one
    * object; the getters read and write only these statics, so every caller shares them.
    */
   private static AuthorizedUsersProperty childWidgets = null;
   private static Parameter3 windowGroup = null;
   private static IntSetting screenIndex = null;
   /**
    * Action-binding parameters, ids 8695 through 8709 in declaration order; setObjectValue stores
    * each into the matching MainWindow field and getObjectValue reads it back.
    */
   private static Parameter3 newDocumentAction = null;
   private static Parameter3 newDocumentFromTemplateAction = null;
   private static Parameter3 openAction = null;
   private static Parameter3 connectToRemoteDocumentAction = null;
   private static Parameter3 closeAction = null;
   private static Parameter3 quitAction = null;
   private static Parameter3 preferencesAction = null;
   private static Parameter3 controlScriptConsoleAction = null;
   private static Parameter3 showPackageManagerAction = null;
   private static Parameter3 showDspPerformanceGraphAction = null;
   private static Parameter3 showControlSurfaceGuideAction = null;
   private static Parameter3 showControlSurfaceApiReferenceAction = null;
   private static Parameter3 showOnlineSupportAction = null;
   private static Parameter3 showQuestionsAndAnswersAction = null;
   private static Parameter3 openUpgradeUrlAction = null;
   /**
    * Invokable actions, ids 8710 through 8724 in declaration order; invokeNodeMethod dispatches
    * each id, and runAction finds them by name.
    */
   private static ActionSetting newDocument = null;
   private static ActionSetting open = null;
   private static ActionSetting close = null;
   private static ActionSetting connectToRemoteDocument = null;
   private static ActionSetting quit = null;
   private static ActionSetting showPreferences = null;
   private static ActionSetting showControlScriptConsole = null;
   private static ActionSetting toggleFullscreen = null;
   private static ActionSetting showPackageManager = null;
   private static ActionSetting showDspPerformanceGraph = null;
   private static ActionSetting showControlSurfaceGuide = null;
   private static ActionSetting showControlSurfaceApiReference = null;
   private static ActionSetting showOnlineSupport = null;
   private static ActionSetting showQuestionsAndAnswers = null;
   private static ActionSetting openUpgradeUrl = null;

   /**
    * Private so that INSTANCE stays the only object of this type.
    */
   private FloatWindowType()
   {
      super("float_window", 2530);
   }

   @Override
   public void registerActions()
   {
      // Only the NodeType.ACTIONS group is registered here; the ActionSettings themselves are
      // built lazily by their getters, not by this call.
      this.registerGroup(NodeType.ACTIONS);
   }

   @Override
   protected void collectChildren(final List list)
   {
      // Base children go in first, so an inherited ActionSetting sharing a name with one below is
      // the one runAction would find.
      super.collectChildren(list);
      // Calling each getter builds its descriptor on first use, so one pass here initializes every
      // static field it names; the order is window properties, then binding parameters, then
      // actions.
      this.collect(this.getWindowGroup(), list);
      this.collect(this.getScreenIndex(), list);
      this.collect(this.getNewDocumentAction(), list);
      this.collect(this.getNewDocumentFromTemplateAction(), list);
      this.collect(this.getOpenAction(), list);
      this.collect(this.getConnectToRemoteDocumentAction(), list);
      this.collect(this.getCloseAction(), list);
      this.collect(this.getQuitAction(), list);
      this.collect(this.getPreferencesAction(), list);
      this.collect(this.getControlScriptConsoleAction(), list);
      this.collect(this.getShowPackageManagerAction(), list);
      this.collect(this.getShowDspPerformanceGraphAction(), list);
      this.collect(this.getShowControlSurfaceGuideAction(), list);
      this.collect(this.getShowControlSurfaceApiReferenceAction(), list);
      this.collect(this.getShowOnlineSupportAction(), list);
      this.collect(this.getShowQuestionsAndAnswersAction(), list);
      this.collect(this.getOpenUpgradeUrlAction(), list);
      // The fifteen ActionSettings follow the fifteen binding parameters, in the same order as
      // their ids 8710 to 8724.
      this.collect(this.getNewDocument(), list);
      this.collect(this.getOpen(), list);
      this.collect(this.getClose(), list);
      this.collect(this.getConnectToRemoteDocument(), list);
      this.collect(this.getQuit(), list);
      this.collect(this.getShowPreferences(), list);
      this.collect(this.getShowControlScriptConsole(), list);
      this.collect(this.getToggleFullscreen(), list);
      this.collect(this.getShowPackageManager(), list);
      this.collect(this.getShowDspPerformanceGraph(), list);
      this.collect(this.getShowControlSurfaceGuide(), list);
      this.collect(this.getShowControlSurfaceApiReference(), list);
      this.collect(this.getShowOnlineSupport(), list);
      this.collect(this.getShowQuestionsAndAnswers(), list);
      this.collect(this.getOpenUpgradeUrl(), list);
   }

   @Override
   public void onDispose()
   {
      // Adds nothing to the base disposal; the private static descriptors are not cleared, so they
      // outlive any one node.
      super.onDispose();
   }

   @Override
   public Class getNodeClass()
   {
      // Matches createNode, which builds MainWindow, and the MainWindow parameter every accessor
      // below expects.
      return MainWindow.class;
   }

   @Override
   protected MainWindow createNode()
   {
      // A new MainWindow on each call; nodes share only the static descriptors.
      return new MainWindow();
   }

   @Override
   public String getName()
   {
      // A fixed name, separate from the float_window string given to the base constructor.
      return "core";
   }

   @Override
   public AuthorizedUsersProperty getChildWidgets()
   {
      // Checked before building so that repeat calls return the same object instead of a second
      // descriptor with the same id.
      if (FloatWindowType.childWidgets == null)
      {
         // Id 7599 has no case in any switch of this class, so values for it are handled entirely
         // by the base accessors.
         FloatWindowType.childWidgets = new AuthorizedUsersProperty(
            "child_widgets", 7599, FloatWindowType.INSTANCE, PeerInput.WIDGET, StorageMode.SHARED, "child_widget", 0,
            null, 385);
      }
      // Runs only when the JVM enables assertions; without them the field is returned unchecked.
      assert Assertions2.check(FloatWindowType.childWidgets != null);
      return FloatWindowType.childWidgets;
   }

   public Parameter3 getWindowGroup()
   {
      if (FloatWindowType.windowGroup == null)
      {
         // Id 8693 ties this parameter to the switches: setObjectValue(window, 8693, g) stores g
         // as a ChainSlots in window.windowGroup, and getObjectValue(window, 8693) returns
         // window.getWindowGroup().
         FloatWindowType.windowGroup = new Parameter3("window_group", 8693, FloatWindowType.INSTANCE,
            WindowGroupType.INSTANCE, StorageMode.SHARED, "window_group", false, 264);
      }
      assert Assertions2.check(FloatWindowType.windowGroup != null);
      return FloatWindowType.windowGroup;
   }

   public IntSetting getScreenIndex()
   {
      if (FloatWindowType.screenIndex == null)
      {
         // The bounds span the whole int range, so they exclude no int; id 8694 is the one case
         // setIntValue handles, e.g. setIntValue(window, 8694, 2) sets window.screenIndex to 2.
         FloatWindowType.screenIndex = new IntSetting("screen_index", 8694, FloatWindowType.INSTANCE, null, 264,
            Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert Assertions2.check(FloatWindowType.screenIndex != null);
      return FloatWindowType.screenIndex;
   }

   public Parameter3 getNewDocumentAction()
   {
      if (FloatWindowType.newDocumentAction == null)
      {
         // Binding parameters use ActionBindingType.DEFAULT with STRONG storage and true, where
         // window_group uses SHARED and false; the name string appears twice in the argument list.
         FloatWindowType.newDocumentAction = new Parameter3("new_document_action", 8695, FloatWindowType.INSTANCE,
            ActionBindingType.DEFAULT, StorageMode.STRONG, "new_document_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.newDocumentAction != null);
      return FloatWindowType.newDocumentAction;
   }

   public Parameter3 getNewDocumentFromTemplateAction()
   {
      if (FloatWindowType.newDocumentFromTemplateAction == null)
      {
         // Same shape as new_document_action; only the name strings and the id 8696 differ.
         FloatWindowType.newDocumentFromTemplateAction = new Parameter3(
            "new_document_from_template_action", 8696, FloatWindowType.INSTANCE, ActionBindingType.DEFAULT,
            StorageMode.STRONG, "new_document_from_template_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.newDocumentFromTemplateAction != null);
      return FloatWindowType.newDocumentFromTemplateAction;
   }

   public Parameter3 getOpenAction()
   {
      if (FloatWindowType.openAction == null)
      {
         FloatWindowType.openAction = new Parameter3("open_action", 8697, FloatWindowType.INSTANCE,
            ActionBindingType.DEFAULT, StorageMode.STRONG, "open_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.openAction != null);
      return FloatWindowType.openAction;
   }

   public Parameter3 getConnectToRemoteDocumentAction()
   {
      if (FloatWindowType.connectToRemoteDocumentAction == null)
      {
         FloatWindowType.connectToRemoteDocumentAction = new Parameter3(
            "connect_to_remote_document_action", 8698, FloatWindowType.INSTANCE, ActionBindingType.DEFAULT,
            StorageMode.STRONG, "connect_to_remote_document_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.connectToRemoteDocumentAction != null);
      return FloatWindowType.connectToRemoteDocumentAction;
   }

   public Parameter3 getCloseAction()
   {
      if (FloatWindowType.closeAction == null)
      {
         FloatWindowType.closeAction = new Parameter3("close_action", 8699, FloatWindowType.INSTANCE,
            ActionBindingType.DEFAULT, StorageMode.STRONG, "close_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.closeAction != null);
      return FloatWindowType.closeAction;
   }

   public Parameter3 getQuitAction()
   {
      if (FloatWindowType.quitAction == null)
      {
         // Id 8700 is read back by getObjectValue through window.getQuitAction().
         FloatWindowType.quitAction = new Parameter3("quit_action", 8700, FloatWindowType.INSTANCE,
            ActionBindingType.DEFAULT, StorageMode.STRONG, "quit_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.quitAction != null);
      return FloatWindowType.quitAction;
   }

   public Parameter3 getPreferencesAction()
   {
      if (FloatWindowType.preferencesAction == null)
      {
         FloatWindowType.preferencesAction = new Parameter3("preferences_action", 8701, FloatWindowType.INSTANCE,
            ActionBindingType.DEFAULT, StorageMode.STRONG, "preferences_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.preferencesAction != null);
      return FloatWindowType.preferencesAction;
   }

   public Parameter3 getControlScriptConsoleAction()
   {
      if (FloatWindowType.controlScriptConsoleAction == null)
      {
         FloatWindowType.controlScriptConsoleAction = new Parameter3(
            "control_script_console_action", 8702, FloatWindowType.INSTANCE, ActionBindingType.DEFAULT,
            StorageMode.STRONG, "control_script_console_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.controlScriptConsoleAction != null);
      return FloatWindowType.controlScriptConsoleAction;
   }

   public Parameter3 getShowPackageManagerAction()
   {
      if (FloatWindowType.showPackageManagerAction == null)
      {
         FloatWindowType.showPackageManagerAction = new Parameter3(
            "show_package_manger_action", 8703, FloatWindowType.INSTANCE, ActionBindingType.DEFAULT,
            StorageMode.STRONG, "show_package_manger_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.showPackageManagerAction != null);
      return FloatWindowType.showPackageManagerAction;
   }

   public Parameter3 getShowDspPerformanceGraphAction()
   {
      if (FloatWindowType.showDspPerformanceGraphAction == null)
      {
         // Id 8704 maps to window.showDspPerformanceGraphAction in setObjectValue.
         FloatWindowType.showDspPerformanceGraphAction = new Parameter3(
            "show_dsp_performance_graph_action", 8704, FloatWindowType.INSTANCE, ActionBindingType.DEFAULT,
            StorageMode.STRONG, "show_dsp_performance_graph_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.showDspPerformanceGraphAction != null);
      return FloatWindowType.showDspPerformanceGraphAction;
   }

   public Parameter3 getShowControlSurfaceGuideAction()
   {
      if (FloatWindowType.showControlSurfaceGuideAction == null)
      {
         FloatWindowType.showControlSurfaceGuideAction = new Parameter3(
            "show_control_surface_guide_action", 8705, FloatWindowType.INSTANCE, ActionBindingType.DEFAULT,
            StorageMode.STRONG, "show_control_surface_guide_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.showControlSurfaceGuideAction != null);
      return FloatWindowType.showControlSurfaceGuideAction;
   }

   public Parameter3 getShowControlSurfaceApiReferenceAction()
   {
      if (FloatWindowType.showControlSurfaceApiReferenceAction == null)
      {
         FloatWindowType.showControlSurfaceApiReferenceAction = new Parameter3(
            "show_control_surface_api_reference_action", 8706, FloatWindowType.INSTANCE, ActionBindingType.DEFAULT,
            StorageMode.STRONG, "show_control_surface_api_reference_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.showControlSurfaceApiReferenceAction != null);
      return FloatWindowType.showControlSurfaceApiReferenceAction;
   }

   public Parameter3 getShowOnlineSupportAction()
   {
      if (FloatWindowType.showOnlineSupportAction == null)
      {
         FloatWindowType.showOnlineSupportAction = new Parameter3("show_online_support_action", 8707,
            FloatWindowType.INSTANCE, ActionBindingType.DEFAULT, StorageMode.STRONG, "show_online_support_action",
            true, 257);
      }
      assert Assertions2.check(FloatWindowType.showOnlineSupportAction != null);
      return FloatWindowType.showOnlineSupportAction;
   }

   public Parameter3 getShowQuestionsAndAnswersAction()
   {
      if (FloatWindowType.showQuestionsAndAnswersAction == null)
      {
         FloatWindowType.showQuestionsAndAnswersAction = new Parameter3(
            "show_questions_and_answers_action", 8708, FloatWindowType.INSTANCE, ActionBindingType.DEFAULT,
            StorageMode.STRONG, "show_questions_and_answers_action", true, 257);
      }
      assert Assertions2.check(FloatWindowType.showQuestionsAndAnswersAction != null);
      return FloatWindowType.showQuestionsAndAnswersAction;
   }

   public Parameter3 getOpenUpgradeUrlAction()
   {
      if (FloatWindowType.openUpgradeUrlAction == null)
      {
         // Last binding parameter, id 8709; the ActionSetting ids start at the next number, 8710.
         FloatWindowType.openUpgradeUrlAction = new Parameter3("open_upgrade_url_action", 8709,
            FloatWindowType.INSTANCE, ActionBindingType.DEFAULT, StorageMode.STRONG, "open_upgrade_url_action",
            true, 257);
      }
      assert Assertions2.check(FloatWindowType.openUpgradeUrlAction != null);
      return FloatWindowType.openUpgradeUrlAction;
   }

   public ActionSetting getNewDocument()
   {
      if (FloatWindowType.newDocument == null)
      {
         // An empty ActionParameter array declares no arguments, which is why runAction can pass
         // an empty list; TransferStarter.create() is called once per setting, when it is built.
         FloatWindowType.newDocument = new ActionSetting("new_document", 8710, FloatWindowType.INSTANCE,
            TransferStarter.create(), new ActionParameter[0], false);
         // Added inside the null check, so the not_engine entry is attached once, when the setting
         // is built; every ActionSetting getter here does the same.
         FloatWindowType.newDocument.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.newDocument != null);
      return FloatWindowType.newDocument;
   }

   public ActionSetting getOpen()
   {
      if (FloatWindowType.open == null)
      {
         // Name open, id 8711; invokeNodeMethod runs window.openProjectDialog() for that id.
         FloatWindowType.open = new ActionSetting("open", 8711, FloatWindowType.INSTANCE, TransferStarter.create(),
            new ActionParameter[0], false);
         FloatWindowType.open.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.open != null);
      return FloatWindowType.open;
   }

   public ActionSetting getClose()
   {
      if (FloatWindowType.close == null)
      {
         // Id 8712 dispatches to window.revealProject() in invokeNodeMethod.
         FloatWindowType.close = new ActionSetting("close", 8712, FloatWindowType.INSTANCE, TransferStarter.create(),
            new ActionParameter[0], false);
         FloatWindowType.close.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.close != null);
      return FloatWindowType.close;
   }

   public ActionSetting getConnectToRemoteDocument()
   {
      if (FloatWindowType.connectToRemoteDocument == null)
      {
         FloatWindowType.connectToRemoteDocument = new ActionSetting("connect_to_remote_document", 8713,
            FloatWindowType.INSTANCE, TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.connectToRemoteDocument.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.connectToRemoteDocument != null);
      return FloatWindowType.connectToRemoteDocument;
   }

   public ActionSetting getQuit()
   {
      if (FloatWindowType.quit == null)
      {
         // runAction(window, "quit") finds this setting and invokes id 8714, which calls
         // window.activateCurrentProject().
         FloatWindowType.quit = new ActionSetting("quit", 8714, FloatWindowType.INSTANCE, TransferStarter.create(),
            new ActionParameter[0], false);
         FloatWindowType.quit.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.quit != null);
      return FloatWindowType.quit;
   }

   public ActionSetting getShowPreferences()
   {
      if (FloatWindowType.showPreferences == null)
      {
         FloatWindowType.showPreferences = new ActionSetting("show_preferences", 8715, FloatWindowType.INSTANCE,
            TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.showPreferences.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.showPreferences != null);
      return FloatWindowType.showPreferences;
   }

   public ActionSetting getShowControlScriptConsole()
   {
      if (FloatWindowType.showControlScriptConsole == null)
      {
         FloatWindowType.showControlScriptConsole = new ActionSetting("show_control_script_console",
            8716, FloatWindowType.INSTANCE, TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.showControlScriptConsole.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.showControlScriptConsole != null);
      return FloatWindowType.showControlScriptConsole;
   }

   public ActionSetting getToggleFullscreen()
   {
      if (FloatWindowType.toggleFullscreen == null)
      {
         // Id 8717 dispatches to window.toggleCollapsed().
         FloatWindowType.toggleFullscreen = new ActionSetting("toggle_fullscreen", 8717, FloatWindowType.INSTANCE,
            TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.toggleFullscreen.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.toggleFullscreen != null);
      return FloatWindowType.toggleFullscreen;
   }

   public ActionSetting getShowPackageManager()
   {
      if (FloatWindowType.showPackageManager == null)
      {
         // runAction compares names with equals, so a caller must pass show_package_manger exactly
         // as spelled here.
         FloatWindowType.showPackageManager = new ActionSetting("show_package_manger", 8718,
            FloatWindowType.INSTANCE, TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.showPackageManager.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.showPackageManager != null);
      return FloatWindowType.showPackageManager;
   }

   public ActionSetting getShowDspPerformanceGraph()
   {
      if (FloatWindowType.showDspPerformanceGraph == null)
      {
         FloatWindowType.showDspPerformanceGraph = new ActionSetting("show_dsp_performance_graph", 8719,
            FloatWindowType.INSTANCE, TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.showDspPerformanceGraph.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.showDspPerformanceGraph != null);
      return FloatWindowType.showDspPerformanceGraph;
   }

   public ActionSetting getShowControlSurfaceGuide()
   {
      if (FloatWindowType.showControlSurfaceGuide == null)
      {
         FloatWindowType.showControlSurfaceGuide = new ActionSetting("show_control_surface_guide", 8720,
            FloatWindowType.INSTANCE, TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.showControlSurfaceGuide.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.showControlSurfaceGuide != null);
      return FloatWindowType.showControlSurfaceGuide;
   }

   public ActionSetting getShowControlSurfaceApiReference()
   {
      if (FloatWindowType.showControlSurfaceApiReference == null)
      {
         // Id 8721 dispatches to window.openScriptingApi().
         FloatWindowType.showControlSurfaceApiReference = new ActionSetting(
            "show_control_surface_api_reference", 8721, FloatWindowType.INSTANCE, TransferStarter.create(),
            new ActionParameter[0], false);
         FloatWindowType.showControlSurfaceApiReference.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.showControlSurfaceApiReference != null);
      return FloatWindowType.showControlSurfaceApiReference;
   }

   public ActionSetting getShowOnlineSupport()
   {
      if (FloatWindowType.showOnlineSupport == null)
      {
         FloatWindowType.showOnlineSupport = new ActionSetting("show_online_support", 8722, FloatWindowType.INSTANCE,
            TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.showOnlineSupport.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.showOnlineSupport != null);
      return FloatWindowType.showOnlineSupport;
   }

   public ActionSetting getShowQuestionsAndAnswers()
   {
      if (FloatWindowType.showQuestionsAndAnswers == null)
      {
         FloatWindowType.showQuestionsAndAnswers = new ActionSetting("show_questions_and_answers", 8723,
            FloatWindowType.INSTANCE, TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.showQuestionsAndAnswers.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.showQuestionsAndAnswers != null);
      return FloatWindowType.showQuestionsAndAnswers;
   }

   public ActionSetting getOpenUpgradeUrl()
   {
      if (FloatWindowType.openUpgradeUrl == null)
      {
         // Last action and the highest id this class declares, 8724; invokeNodeMethod calls
         // window.openShop() for it.
         FloatWindowType.openUpgradeUrl = new ActionSetting("open_upgrade_url", 8724, FloatWindowType.INSTANCE,
            TransferStarter.create(), new ActionParameter[0], false);
         FloatWindowType.openUpgradeUrl.collect("not_engine", Boolean.TRUE);
      }
      assert Assertions2.check(FloatWindowType.openUpgradeUrl != null);
      return FloatWindowType.openUpgradeUrl;
   }

   @Override
   protected void setIntValue(final MainWindow mainWindow, final int paramID, final int value)
   {
      // Active only with assertions enabled; they require a window and rule out id 0.
      assert Assertions2.check(mainWindow != null);
      assert Assertions2.check(paramID != 0);
      // Only id 8694, screen_index, is written here; ids that getIntValue reads, such as 7620 for
      // the anchor, have no case and fall through to super.setIntValue.
      switch (paramID)
      {
         case 8694:
         {
            // Written directly to the field with no range check, consistent with IntSetting bounds
            // that cover every int.
            mainWindow.screenIndex = value;
            break;
         }
         default:
         {
            super.setIntValue(mainWindow, paramID, value);
            break;
         }
      }
   }

   @Override
   public int getIntValue(final MainWindow mainWindow, final int paramID)
   {
      assert Assertions2.check(mainWindow != null);
      assert Assertions2.check(paramID != 0);
      // Values come from MainWindow getters; ids 7620 to 7623, 14 and 7648 are read here although
      // this type's own descriptors do not declare them.
      switch (paramID)
      {
         case 7620:
         {
            return mainWindow.getAnchorX();
         }
         case 7621:
         {
            return mainWindow.getAnchorY();
         }
         case 7622:
         {
            // The (int) cast narrows whatever getWidth returns; a floating width of 640.7 would
            // give 640, and the same holds for the height below.
            return (int) mainWindow.getWidth();
         }
         case 7623:
         {
            return (int) mainWindow.getHeight();
         }
         case 14:
         {
            return mainWindow.getFlags();
         }
         case 7648:
         {
            return mainWindow.getDisplayMode();
         }
         case 8694:
         {
            // Round trip with setIntValue: after setIntValue(window, 8694, 3) this case answers
            // through window.getScreenIndex() rather than the field directly.
            return mainWindow.getScreenIndex();
         }
         default:
         {
            // Any other id, including an unknown one, is answered by NodeType.
            return super.getIntValue(mainWindow, paramID);
         }
      }
   }

   @Override
   protected void setObjectValue(final MainWindow mainWindow, final int paramID, final Group group)
   {
      assert Assertions2.check(mainWindow != null);
      assert Assertions2.check(paramID != 0);
      // Every case casts group to the field's type; a group of another class throws
      // ClassCastException, while null passes the cast and is stored as null.
      switch (paramID)
      {
         case 8693:
         {
            // The window group is stored as ChainSlots; every other case here stores an
            // ItemBinding.
            mainWindow.windowGroup = (ChainSlots)group;
            break;
         }
         case 8695:
         {
            // Ids 8695 to 8709 each go to the MainWindow field of the same name, one field per
            // binding parameter.
            mainWindow.newDocumentAction = (ItemBinding)group;
            break;
         }
         case 8696:
         {
            mainWindow.newDocumentFromTemplateAction = (ItemBinding)group;
            break;
         }
         case 8697:
         {
            mainWindow.openAction = (ItemBinding)group;
            break;
         }
         case 8698:
         {
            mainWindow.connectToRemoteDocumentAction = (ItemBinding)group;
            break;
         }
         case 8699:
         {
            mainWindow.closeAction = (ItemBinding)group;
            break;
         }
         case 8700:
         {
            mainWindow.quitAction = (ItemBinding)group;
            break;
         }
         case 8701:
         {
            mainWindow.preferencesAction = (ItemBinding)group;
            break;
         }
         case 8702:
         {
            mainWindow.controlScriptConsoleAction = (ItemBinding)group;
            break;
         }
         case 8703:
         {
            mainWindow.showPackageManagerAction = (ItemBinding)group;
            break;
         }
         case 8704:
         {
            mainWindow.showDspPerformanceGraphAction = (ItemBinding)group;
            break;
         }
         case 8705:
         {
            mainWindow.showControlSurfaceGuideAction = (ItemBinding)group;
            break;
         }
         case 8706:
         {
            mainWindow.showControlSurfaceApiReferenceAction = (ItemBinding)group;
            break;
         }
         case 8707:
         {
            mainWindow.showOnlineSupportAction = (ItemBinding)group;
            break;
         }
         case 8708:
         {
            mainWindow.showQuestionsAndAnswersAction = (ItemBinding)group;
            break;
         }
         case 8709:
         {
            mainWindow.openUpgradeUrlAction = (ItemBinding)group;
            break;
         }
         default:
         {
            // Ids not handled here, such as the child ids 7586 to 7722 that getObjectValue reads,
            // are passed to the base setter.
            super.setObjectValue(mainWindow, paramID, group);
            break;
         }
      }
   }

   @Override
   public Group getObjectValue(final MainWindow mainWindow, final int paramID)
   {
      assert Assertions2.check(mainWindow != null);
      assert Assertions2.check(paramID != 0);
      // Ids 7586 to 7722 are read-only here: they return MainWindow child getters and have no case
      // in setObjectValue.
      switch (paramID)
      {
         case 7586:
         {
            return mainWindow.getPrimaryChild();
         }
         case 7587:
         {
            return mainWindow.getSecondaryChild();
         }
         case 7588:
         {
            return mainWindow.getHeaderChild();
         }
         case 7589:
         {
            return mainWindow.getFooterChild();
         }
         case 7590:
         {
            return mainWindow.getContentChild();
         }
         case 7591:
         {
            return mainWindow.getSidebarChild();
         }
         case 7598:
         {
            return mainWindow.getToolbarChild();
         }
         case 7605:
         {
            return mainWindow.getStatusChild();
         }
         case 7644:
         {
            return mainWindow.getMenuChild();
         }
         case 7661:
         {
            return mainWindow.getDialogChild();
         }
         case 7700:
         {
            return mainWindow.getTabsChild();
         }
         case 7706:
         {
            return mainWindow.getOverlayChild();
         }
         case 7707:
         {
            return mainWindow.getTooltipChild();
         }
         case 7708:
         {
            return mainWindow.getCursorChild();
         }
         case 7716:
         {
            return mainWindow.getDragChild();
         }
         case 7717:
         {
            return mainWindow.getDropChild();
         }
         case 7718:
         {
            return mainWindow.getScrollChild();
         }
         case 7719:
         {
            return mainWindow.getResizeChild();
         }
         case 7722:
         {
            return mainWindow.getBorderChild();
         }
         case 8693:
         {
            // Returns window.getWindowGroup() for the same id 8693 that setObjectValue writes into
            // window.windowGroup.
            return mainWindow.getWindowGroup();
         }
         case 8695:
         {
            // Binding parameters 8695 to 8709 are read through getters, while setObjectValue
            // writes their fields directly.
            return mainWindow.getNewDocumentAction();
         }
         case 8696:
         {
            return mainWindow.getNewDocumentFromTemplateAction();
         }
         case 8697:
         {
            return mainWindow.getOpenAction();
         }
         case 8698:
         {
            return mainWindow.getConnectToRemoteDocumentAction();
         }
         case 8699:
         {
            return mainWindow.getCloseAction();
         }
         case 8700:
         {
            return mainWindow.getQuitAction();
         }
         case 8701:
         {
            return mainWindow.getPreferencesAction();
         }
         case 8702:
         {
            return mainWindow.getControlScriptConsoleAction();
         }
         case 8703:
         {
            return mainWindow.getShowPackageManagerAction();
         }
         case 8704:
         {
            return mainWindow.getShowDspPerformanceGraphAction();
         }
         case 8705:
         {
            return mainWindow.getShowControlSurfaceGuideAction();
         }
         case 8706:
         {
            return mainWindow.getShowControlSurfaceApiReferenceAction();
         }
         case 8707:
         {
            return mainWindow.getShowOnlineSupportAction();
         }
         case 8708:
         {
            return mainWindow.getShowQuestionsAndAnswersAction();
         }
         case 8709:
         {
            return mainWindow.getOpenUpgradeUrlAction();
         }
         default:
         {
            // Unknown ids return whatever NodeType.getObjectValue returns.
            return super.getObjectValue(mainWindow, paramID);
         }
      }
   }

   /**
    * Runs the window's action of that name: the ActionSetting of this type that carries the name,
    * invoked by its id as invokeNodeMethod dispatches it. False when the type declares no action of
    * that name.
    */
   public boolean runAction(final MainWindow mainWindow, final String name)
   {
      // A raw list filled anew on every call; filling it also triggers the lazy creation of any
      // descriptor not yet built.
      final List members = new ArrayList();
      this.collectChildren(members);
      for (final Object member : members)
      {
         // Only ActionSettings qualify, so binding parameters are skipped even when the name fits:
         // runAction(window, "new_document_action") matches nothing and returns false, while
         // "new_document" matches id 8710.
         if (member instanceof ActionSetting && ((ActionSetting)member).getName().equals(name))
         {
            // Stops at the first match; the result of invokeNodeMethod is discarded, and the empty
            // list fits actions declared with no parameters.
            this.invokeNodeMethod(mainWindow, ((ActionSetting)member).getId(), Collections.emptyList());
            return true;
         }
      }
      // Reached when no collected ActionSetting carries the name, including a name used only by a
      // binding parameter.
      return false;
   }

   @Override
   public Object invokeNodeMethod(final MainWindow mainWindow, final int methodID, final List list)
   {
      assert Assertions2.check(mainWindow != null);
      assert Assertions2.check(methodID != 0);
      // Handles the fifteen action ids 8710 to 8724, plus ids 7592 to 7597, 7709, 7710 and 7712 to
      // 7715, which this type does not declare itself; no case here reads the list argument.
      switch (methodID)
      {
         case 7709:
         {
            mainWindow.expandAll();
            break;
         }
         case 7710:
         {
            mainWindow.onActivate();
            break;
         }
         case 7712:
         {
            mainWindow.closeAllPanels();
            break;
         }
         case 7713:
         {
            mainWindow.minimizeWindow();
            break;
         }
         case 7714:
         {
            mainWindow.maximizeWindow();
            break;
         }
         case 7715:
         {
            mainWindow.centerWindow();
            break;
         }
         case 7592:
         {
            mainWindow.refreshLayout();
            break;
         }
         case 7593:
         {
            mainWindow.clearSelection();
            break;
         }
         case 7594:
         {
            mainWindow.resetView();
            break;
         }
         case 7595:
         {
            mainWindow.saveState();
            break;
         }
         case 7596:
         {
            mainWindow.restoreState();
            break;
         }
         case 7597:
         {
            mainWindow.collapseAll();
            break;
         }
         case 8710:
         {
            // Id 8710 belongs to the new_document ActionSetting, so runAction with that name
            // reaches this call.
            mainWindow.selectAllItems();
            break;
         }
         case 8711:
         {
            mainWindow.openProjectDialog();
            break;
         }
         case 8712:
         {
            mainWindow.revealProject();
            break;
         }
         case 8713:
         {
            mainWindow.showContextMenu();
            break;
         }
         case 8714:
         {
            mainWindow.activateCurrentProject();
            break;
         }
         case 8715:
         {
            mainWindow.reopenCurrentProject();
            break;
         }
         case 8716:
         {
            mainWindow.dismissProject();
            break;
         }
         case 8717:
         {
            mainWindow.toggleCollapsed();
            break;
         }
         case 8718:
         {
            mainWindow.notifyChange();
            break;
         }
         case 8719:
         {
            mainWindow.createProjectFromTemplate();
            break;
         }
         case 8720:
         {
            mainWindow.openScriptingGuide();
            break;
         }
         case 8721:
         {
            mainWindow.openScriptingApi();
            break;
         }
         case 8722:
         {
            mainWindow.openSupportPage();
            break;
         }
         case 8723:
         {
            mainWindow.openAnswersPage();
            break;
         }
         case 8724:
         {
            mainWindow.openShop();
            break;
         }
         default:
         {
            // Ids not listed return the base result, which may be non-null, unlike the handled
            // cases.
            return super.invokeNodeMethod(mainWindow, methodID, list);
         }
      }
      // Every handled case breaks to here, so a matched id always yields null.
      return null;
   }
}
