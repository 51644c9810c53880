/*
 * Base for editor widgets that hold an editor host, a layout host and a lazily created expression
 * evaluator. initialize attaches the host only if one is set, so bind must run first. dispose
 * detaches the host and clears it. getExpressionEvaluator builds the evaluator on first request,
 * detachListeners drops it, and initEvaluator stores an editor selection in it. The peer-side
 * getters route to getToolbarWidget and the editor-side getters to getCoreWidget.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectReference;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.expression.eval.ExpressionEvaluator;

import unnamed.TimelineLayoutHost;
import unnamed.EditorHolder;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.EditorBounds;
import unnamed.PeerBounds;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.Device2;
import unnamed.Clip2;
import unnamed.WarpMode2;
import unnamed.Assertions2;

public abstract class EditorWidgetBase extends AbstractTimelineBase implements EditorHolder {
   /**
    * The host is set by bind, attached in initialize and cleared in dispose.
    */
   protected WarpMode2 editorHost;
   protected TimelineLayoutHost layoutHost = null;
   /**
    * This stays null until getExpressionEvaluator first needs it, and it is reset to null in
    * detachListeners.
    */
   private ExpressionEvaluator expressionEvaluator;
   static final boolean assertionsDisabled = !EditorWidgetBase.class.desiredAssertionStatus();

   protected EditorWidgetBase() {
   }

   protected final void bind(WarpMode2 v, TimelineLayoutHost s) {
      // A null host leaves any existing host in place, whereas the layout host is always
      // overwritten, null included.
      if (v != null) {
         this.editorHost = v;
      }

      this.layoutHost = s;
   }

   public void initialize() {
      super.initialize();
      if (this.editorHost != null) {
         this.attachHost(this.editorHost);
      }

   }

   public void dispose() {
      // Initialization is asserted first. The host is detached before super.dispose runs, and the
      // field is nulled so that a second dispose skips detaching.
      if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isInitialized())) {
         throw new AssertionError();
      } else {
         if (this.editorHost != null) {
            this.detachHost(this.editorHost);
            this.editorHost = null;
         }

         super.dispose();
      }
   }

   public abstract CoreWidget getCoreWidget();

   /**
    * The base version throws. createEditorSelection and every peer-side getter go through this
    * method, so a subclass must override it for those to work.
    */
   public ToolbarWidget getToolbarWidget() {
      throw new IllegalStateException();
   }

   public Reference getReference() {
      return this.createEditorSelection();
   }

   /**
    * Both hooks only assert a non-null host; initialize and dispose call them with the bound host.
    */
   protected void attachHost(WarpMode2 v) {
      if (!assertionsDisabled && v == null) {
         throw new AssertionError();
      }
   }

   protected void detachHost(WarpMode2 v) {
      if (!assertionsDisabled && v == null) {
         throw new AssertionError();
      }
   }

   public WarpMode2 getEditorHost() {
      return this.editorHost;
   }

   public ObjectReference createEditorSelection() {
      // Attachment is asserted first; the result pairs this widget with the toolbar widget's
      // editor selection.
      if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isEditorAttached())) {
         throw new AssertionError();
      } else {
         return new ObjectReference(this, this.getToolbarWidget().getEditorSelection());
      }
   }

   public TimelineLayoutHost getLayoutHost() {
      return this.layoutHost;
   }

   /**
    * This always returns true here; getExpressionEvaluator and detachListeners assert it.
    */
   public boolean isNotLocked() {
      return true;
   }

   public ExpressionEvaluator getExpressionEvaluator() {
      if (!assertionsDisabled && !this.isAttached()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isNotLocked()) {
         throw new AssertionError();
      } else {
         // The evaluator is created once and cached until detachListeners clears it, so a later
         // request after a detach builds a fresh one.
         if (this.expressionEvaluator == null) {
            this.expressionEvaluator = this.createExpressionEvaluator();
         }

         return this.expressionEvaluator;
      }
   }

   protected void detachListeners() {
      if (!assertionsDisabled && !this.isNotLocked()) {
         throw new AssertionError();
      } else {
         super.detachListeners();
         this.expressionEvaluator = null;
      }
   }

   protected void initEvaluator(ExpressionEvaluator v) {
      super.initEvaluator(v);
      // The name editor_selection is bound to a new selection reference after the superclass
      // setup. Because createEditorSelection asserts attachment, this step needs an attached
      // editor.
      v.set("editor_selection", this.createEditorSelection());
   }

   public void validate() throws InvariantFailedException {
      super.validate();
      // An editor host is required only when isHostRequired is true, and this check runs only when
      // assertions are enabled.
      if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(this.isHostRequired() ? this.getEditorHost() != null : true)) {
         throw new AssertionError();
      }
   }

   public CellWidget getPeerTiming() {
      return this.getToolbarWidget();
   }

   public AbstractTimelineBase getEditorTiming() {
      return this.getCoreWidget();
   }

   public Device2 getPeerContext() {
      return this.getToolbarWidget();
   }

   public Context2 getEditorContext() {
      return this.getCoreWidget();
   }

   public PeerBounds getPeerBounds() {
      return this.getToolbarWidget();
   }

   public EditorBounds getEditorBounds() {
      return this.getCoreWidget();
   }

   public PeerInput getPeerInput() {
      return this.getToolbarWidget();
   }

   public Component getEditorInput() {
      return this.getCoreWidget();
   }

   public PeerTiming getPeerLabel() {
      return this.getToolbarWidget();
   }

   public EditorDelegate getEditorLabel() {
      return this.getCoreWidget();
   }

   public Group getEditorTheme() {
      return this.getCoreWidget();
   }

   public Clip2 getPeerColors() {
      return this.getToolbarWidget();
   }

   public Object clone() {
      return this.getCoreWidget();
   }
}
