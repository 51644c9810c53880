package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Base of a panel shown detached from the main window and built for one resource source: the view
 * is built with a view context and released with it, the source and the context it edits are held
 * as values, and slots of the panel bound to a value show what it holds.
 */
public abstract class DetachedSourcePanel extends PanelBase {
   /** The source the view is built for, or null. */
   protected ResourceSource pendingSource;
   private SendsContext context;
   /** The view context the panel's view is built in (its project), while the view stands. */
   protected ViewContext controller;
   private final ValueProviderBase sourceValue = new ValueProviderBase(null);
   private final ValueProviderBase contextValue = new ValueProviderBase(null);
   private final java.util.Map<Component, Runnable> bindings = new java.util.HashMap<>();

   protected DetachedSourcePanel() {
   }

   /** The document the panel edits. */
   public abstract ProjectDocument getProjectDocument();

   public ProjectDocument getDocument() {
      return getProjectDocument();
   }

   /** Takes the source the view shows; bound slots follow. */
   protected void setSource(ResourceSource source) {
      pendingSource = source;
      sourceValue.setValue(source);
   }

   /** Takes the source when it differs from the one held. */
   protected final void setSourceFrom(ResourceSource source) {
      if (source != pendingSource) {
         setSource(source);
      }
   }

   /** The source as a value, which the view's main slot is bound to. */
   protected ValueProviderBase getSplitDefault() {
      return sourceValue;
   }

   /** The edited context as a value, which the side slot is bound to. */
   protected ValueProviderBase getModulationDefault() {
      return contextValue;
   }

   public SendsContext getContext() {
      return context;
   }

   protected void setContext(SendsContext context) {
      this.context = context;
      contextValue.setValue(context);
   }

   /**
    * Binds a slot of the panel to a value: a slot shows what the value holds, and follows it when
    * the value is a changing one.
    */
   protected void bindPanel(Component target, Object value) {
      unbindPanel(target);
      if (!(target instanceof WidgetSlot)) {
         return;
      }
      final WidgetSlot slot = (WidgetSlot) target;
      if (value instanceof ValueProviderBase) {
         final ValueProviderBase provider = (ValueProviderBase) value;
         final EventListener listener = slot::setValue;
         provider.addListener(listener);
         bindings.put(slot, () -> provider.removeListener(listener));
         slot.setValue(provider.getValue());
      } else {
         slot.setValue(value);
      }
   }

   /** Ends a slot's binding; the slot then shows nothing. */
   protected void unbindPanel(Component target) {
      final Runnable unbind = bindings.remove(target);
      if (unbind != null) {
         unbind.run();
      }
      if (target instanceof WidgetSlot) {
         ((WidgetSlot) target).setValue(null);
      }
   }

   /** Builds the panel's view for the context; subclasses build their parts and set the root. */
   protected void buildView(ViewContext context) {
      controller = context;
   }

   /** Releases the view: bound slots end their bindings and the root and source are dropped. */
   protected void releaseView(ViewContext context) {
      for (Component target : new java.util.ArrayList<>(bindings.keySet())) {
         unbindPanel(target);
      }
      setRoot(null);
      controller = null;
      pendingSource = null;
      sourceValue.setValue(null);
   }

   /** Shows the component as the panel's whole content. */
   protected void setRoot(Component root) {
      setContent(root);
   }

   /**
    * Sets up the evaluation context of the panel's expressions: they can refer to the source the
    * panel shows by the name source. Subclasses add their own names and call this.
    */
   protected void initEvalContext(com.drarovan.ramona.expression.eval.EvalContext context) {
      context.put("source", pendingSource);
   }

   /** The style node the panel's view takes its styles from. */
   public abstract StyleNode getStyleSource();

   /** The size the detached panel opens with. */
   public abstract com.drarovan.base.geom.LongSize getSize();

   /** The paint style of the panel's theme (its background and foreground). */
   protected com.drarovan.flt.widget.theme.ThemeStyle getStyle() {
      final Object theme = getTheme();
      return theme instanceof com.drarovan.flt.widget.theme.Theme
         ? ((com.drarovan.flt.widget.theme.Theme) theme).getStyle() : null;
   }
}
