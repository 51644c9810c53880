/*
 * Base for the audio device configuration panel. It holds the settings object and calls onAttach
 * when activated with settings present. On deactivation it calls onDetach only if that attach
 * happened. It caches an evaluation context until clearContext drops it. The role accessors return
 * either the single AudioDeviceConfigurationWidget instance or this object cast through asPanel,
 * so the runtime class must be AudioDeviceConfigurationPanel. Settings must be set before
 * onActivate, otherwise the node is never attached.
 */
package unnamed;

import com.drarovan.flt.prefs.ClipRegion;
import com.drarovan.ramona.core.AbstractReference;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.expression.eval.EvalContext;

public abstract class AudioDeviceConfigurationBase extends AbstractTimelineBase implements ReferenceSource {
   protected ClipRegion settings;
   private EvalContext evalContext;
   /**
    * True only between an onAttach call and the matching onDetach call.
    */
   private boolean attached;

   protected AudioDeviceConfigurationBase() {
   }

   /**
    * Final and asserted non-null; it only stores the value, so attaching waits for the next
    * onActivate.
    */
   protected final void setSettings(ClipRegion settings) {
      assert Assertions.check(settings != null);

      this.settings = settings;
   }

   @Override
   public void onActivate() {
      super.onActivate();
      // If settings are still null here, attached stays false and the later onDeactivate skips
      // onDetach.
      if (this.settings != null) {
         this.onAttach(this.settings);
         this.attached = true;
      }

   }

   @Override
   public void onDeactivate() {
      assert Assertions.check(!isLocked());

      if (this.attached) {
         this.onDetach(this.settings);
         // Tracking the attached state means a second deactivate does not detach again.
         this.attached = false;
      }

      // Detaching runs before the superclass deactivates, the reverse of the order in onActivate.
      super.onDeactivate();
   }

   public AudioDeviceConfigurationPanel asPanel() {
      // The casts require this object to be an AudioDeviceConfigurationPanel; any other subclass
      // gets a ClassCastException here and in every as* method below.
      return (AudioDeviceConfigurationPanel) AudioDeviceConfigurationWidget.INSTANCE.cast(
         (Context2) (AudioDeviceConfigurationPanel) this);
   }

   public AudioDeviceConfigurationWidget getWidget() {
      return AudioDeviceConfigurationWidget.INSTANCE;
   }

   @Override
   public AbstractReference getReference() {
      return this.getDeviceConfigRef();
   }

   /**
    * Empty hook for subclasses; the assertion states that callers pass the non-null settings.
    */
   protected void onAttach(ClipRegion settings) {
      assert settings != null;

   }

   protected void onDetach(ClipRegion settings) {
      assert settings != null;

   }

   public ClipRegion getSettings() {
      return this.settings;
   }

   public Reference getDeviceConfigRef() {
      assert Assertions.check(isAlive());

      // Builds a new Reference on each call, pairing this node with the widget's property handle,
      // and asserts first that the node is alive.
      return new Reference(this, this.getWidget().getWidgetDefinition());
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public EvalContext getEvalContext() {
      // Both checks are preconditions; isEnabled in this class always returns true.
      assert isReady();

      assert isEnabled();

      // Built lazily and kept until clearContext clears it, so the next call builds a fresh context.
      if (this.evalContext == null) {
         this.evalContext = createEvalContext();
      }

      return this.evalContext;
   }

   @Override
   protected void clearContext() {
      assert isEnabled();

      super.clearContext();
      // Nulling the cache after the superclass clear makes the next getEvalContext call
      // createEvalContext again.
      this.evalContext = null;
   }

   @Override
   protected void populateEvalContext(EvalContext context) {
      super.populateEvalContext(context);
      // Exposes this node's reference to expressions under that name; it goes through
      // getDeviceConfigRef, so the node must be alive while the context is populated.
      context.define("audio_device_configuration", this.getDeviceConfigRef());
   }

   @Override
   public void validate() throws InvariantFailedException {
      super.validate();
      // An active node must have settings; an inactive one may have none.
      assert Assertions.check(isActive() ? this.getSettings() != null : true);

   }

   @Override
   public CellWidget getCellWidget() {
      // Each widget getter below returns the same singleton, and each as* method returns asPanel.
      return this.getWidget();
   }

   @Override
   public AbstractTimelineBase asSettingsPanel() {
      return this.asPanel();
   }

   @Override
   public ContextWidget getContextWidget() {
      return this.getWidget();
   }

   @Override
   public Context2 asCoreNode() {
      return this.asPanel();
   }

   @Override
   public EditorBoundsWidget getEditorBoundsWidget() {
      return this.getWidget();
   }

   @Override
   public EditorBounds asNodeView() {
      return this.asPanel();
   }

   @Override
   public ComponentWidget getComponentWidget() {
      return this.getWidget();
   }

   @Override
   public Component asConfigNode() {
      return this.asPanel();
   }

   @Override
   public EditorDelegateWidget getEditorDelegateWidget() {
      return this.getWidget();
   }

   @Override
   public EditorDelegate asBusNode() {
      return this.asPanel();
   }

   @Override
   public Group asGig() {
      return this.asPanel();
   }

   @Override
   public GroupWidget getGroupWidget() {
      return this.getWidget();
   }

   @Override
   public Object clone() {
      // Returns asPanel rather than constructing a new object.
      return this.asPanel();
   }
}
