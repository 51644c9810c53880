/*
 * Base for a send that feeds one channel. setChannel stores the channel, onInit binds it, and
 * onDispose unbinds and clears it; onDispose expects the send to be detached already. The role
 * views split between two objects: model-side roles return the shared EffectChannelSendsType
 * singleton, and context-side roles return the wrapped SendChannel from asSendChannel. An
 * expression context is built on first request and cached until clearContext drops it.
 * createSendInstance asserts that a channel is present, so newContext, populateEvalContext and any
 * caller building a send reference need one set first.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.Device2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ReferenceBase;
import com.drarovan.ramona.expression.eval.EvalContext;

public abstract class AbstractSendDevice extends AbstractTimelineBase implements SendSource {
   protected Device2 channel;
   /**
    * Cached result of createEvalContext: null until getExpressionValue first asks for it, and null
    * again after clearContext.
    */
   private EvalContext evalContext;

   protected AbstractSendDevice() {
   }

   /**
    * Only stores the channel after asserting it is non-null; it does not call bindChannel, so
    * binding happens in onInit only if the channel is already set by then.
    */
   protected final void setChannel(Device2 channel) {
      assert Assertions2.isCodeGenEnabled(channel != null);
      this.channel = channel;
   }

   @Override
   public void onInit() {
      // The base initialises first, then the hook runs; a send with no channel yet is left
      // unbound.
      super.onInit();
      if (this.channel != null) {
         this.bindChannel(this.channel);
      }
   }

   @Override
   public void onDispose() {
      // The channel is cleared below, so disposing while attached would break the
      // validateInvariants rule that an attached send has a channel.
      assert Assertions2.isCodeGenEnabled(!this.isAttached());
      if (this.channel != null) {
         // Unbinding comes before nulling so the hook receives the same channel that onInit bound.
         this.unbindChannel(this.channel);
         this.channel = null;
      }

      super.onDispose();
   }

   public SendChannel asSendChannel() {
      // Every context-side view (asTimeline, asContext, asEditorBounds, asComponent,
      // asEditorDelegate, asGroup and clone) goes through this wrapping.
      return (SendChannel)EffectChannelSendsType.SINGLETON.wrapContext((SendChannel)this);
   }

   public EffectChannelSendsType getModel() {
      return EffectChannelSendsType.SINGLETON;
   }

   @Override
   public ReferenceBase newContext() {
      return this.createSendInstance();
   }

   /**
    * Empty hook for subclasses; onInit and onDispose call it only with a non-null channel.
    */
   protected void bindChannel(Device2 channel) {
      assert channel != null;
   }

   protected void unbindChannel(Device2 channel) {
      assert channel != null;
   }

   public Device2 getChannel() {
      return this.channel;
   }

   /** The item the send feeds: its channel, which names the send. */
   public Device2 getItem() {
      return this.channel;
   }

   public Reference createSendInstance() {
      assert Assertions2.isCodeGenEnabled(this.hasOutput());
      // Builds a new reference on each call that pairs this send with the type's "effect_channel"
      // property.
      return new Reference(this, this.getModel().getSendsProperty());
   }

   @Override
   public boolean isSendable() {
      return true;
   }

   @Override
   public EvalContext getExpressionValue() {
      assert this.isReady();
      assert this.isSendable();
      // The first call builds the context; later calls return the same object until clearContext
      // resets the field.
      if (this.evalContext == null) {
         this.evalContext = this.createEvalContext();
      }

      return this.evalContext;
   }

   @Override
   protected void clearContext() {
      assert this.isSendable();
      super.clearContext();
      // The cache is dropped after the base clears, so the next getExpressionValue rebuilds from
      // the current state.
      this.evalContext = null;
   }

   @Override
   protected void populateEvalContext(EvalContext context) {
      super.populateEvalContext(context);
      // Base entries are written first; then "effect_channel" gets a fresh send reference, which
      // needs a channel.
      context.write("effect_channel", this.createSendInstance());
   }

   @Override
   public void validateInvariants() throws InvariantFailedException {
      super.validateInvariants();
      // A detached send passes whatever its channel; an attached one must have a channel.
      assert Assertions2.isCodeGenEnabled(!this.isAutomationBusy() ? true : this.getChannel() != null);
   }

   @Override
   public CellWidget asCellWidget() {
      return this.getModel();
   }

   @Override
   public AbstractTimelineBase asTimeline() {
      return this.asSendChannel();
   }

   @Override
   public DeviceDescriptor asDevice() {
      return this.getModel();
   }

   @Override
   public Context2 asContext() {
      return this.asSendChannel();
   }

   @Override
   public PeerBounds asPeerBounds() {
      return this.getModel();
   }

   @Override
   public EditorBounds asEditorBounds() {
      return this.asSendChannel();
   }

   @Override
   public PeerInput asPeerInput() {
      return this.getModel();
   }

   @Override
   public Component asComponent() {
      return this.asSendChannel();
   }

   @Override
   public PeerTiming asPeerTiming() {
      return this.getModel();
   }

   @Override
   public EditorDelegate asEditorDelegate() {
      return this.asSendChannel();
   }

   @Override
   public Group asGroup() {
      return this.asSendChannel();
   }

   @Override
   public Clip2 asClip() {
      return this.getModel();
   }

   @Override
   public Object clone() {
      return this.asSendChannel();
   }

   /** True when the send has a channel to send to. */
   public boolean hasOutput() {
      return this.channel != null;
   }

   /**
    * True while the send is attached to the model and may be automated; it must then have a
    * channel, which dispose clears only once the send is detached.
    */
   public boolean isAutomationBusy() {
      return this.isAttached();
   }
}
