/*
 * Detached editor panel for a send device. buildView places a save dialog above a content panel
 * built per source, with a send label below when the context is a SendViewContext. This main area
 * sits in a horizontal split beside a slot that shows a component for the current sends context.
 * setSource detaches the old pending source before the base swap and attaches the new one after.
 * Attaching binds the content slot, takes the source item's binding, installs its value as the
 * context when it is a SendsContext, and registers a listener; detaching undoes these steps.
 * releaseView also detaches, and evaluation contexts use the send device's module registry.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.flt.widget.theme.ThemeView;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.expression.eval.EvalContext;

import java.util.Comparator;

public class SendsPanel extends DetachedSourcePanel implements Lifecycle {
   private DeviceSaveDialog saveDialog;
   private final WidgetSlot sideSlot = WidgetSlot.newSlot();
   private final WidgetSlot contentSlot = WidgetSlot.newSlot();
   /**
    * Registered on the source binding while a source is attached; the same listener object is
    * reused for every source.
    */
   private EventListener bindingListener = new SplitterListener(this);
   private SplitPanel splitPanel;
   /**
    * Binding of the attached source item; null before the first attach and after each detach.
    */
   private Binding binding;

   protected SendsPanel() {
   }

   @Override
   public ProjectDocument getProjectDocument() {
      return this.controller.getProjectDocument();
   }

   /** The send device the panel is opened on: the target of its send view context. */
   protected AbstractSendDevice getPanel() {
      // Throws ClassCastException when the controller is not a SendViewContext.
      return ((SendViewContext)this.controller).getTarget();
   }

   @Override
   public boolean isDetached() {
      return true;
   }

   @Override
   protected void initEvalContext(EvalContext context) {
      // Installed before super.initEvalContext, so the base setup runs with the device's registry
      // already in place.
      ModuleRegistry registry = this.getPanel().asDevice().getRegistry();
      context.getModules().setRegistry(registry);
      super.initEvalContext(context);
   }

   private Component createContentPanel(ResourceSource source) {
      Component view = ViewFactory.create(source);
      PaddedBox padded = PaddedBox.forNodeUniform(view, 0);
      padded.paintBackground(this.getThemeView().getColors().getBackground());
      BoxWrapperView wrapper = BoxWrapper.wrap(padded);
      wrapper.setBackground(this.getStyle().getBackground());
      PanelStackPanel panelStack = PanelStackPanel.create(source);
      // The panel stack sits left of the wrapped view with a gap of 3 and a minimum size of 7, in
      // a fixed, collapsible split where the splitter sets the first size.
      SplitPanel split = SplitPanel.create(Orientation.HORIZONTAL, panelStack, wrapper);
      split.setGap(3);
      split.setMinSize(7);
      split.setFixed(true);
      split.setCollapsible(true);
      split.setBehavior(SplitBehavior.SPLITTER_SETS_FIRST_SIZE);
      Component valueAtomsPanel = this.createValueAtomsPanel(source);
      SplitBuilder builder = SplitBuilder.create();
      builder.addChild(split);
      builder.addChild(valueAtomsPanel);
      this.bindPanel(builder.build(), source.getItem().getSlot());
      return builder;
   }

   private Component createValueAtomsPanel(ResourceSource source) {
      StackLayout stack = StackLayout.create(7);
      stack.addChild(TextLabel.of("Value Atoms"));
      stack.addChild(this.createValueAtomsTable(source));
      stack.addChild(TextLabel.of("Modulation Sources"));
      stack.addChild(this.createModulationTable(source));
      PaddedBox padded = PaddedBox.forNodeUniform(stack, 12);
      BoxWrapperView wrapper = BoxWrapper.wrap(padded);
      wrapper.setBackground(this.getStyle().getBackground());
      return wrapper;
   }

   private Component createValueAtomsTable(ResourceSource source) {
      TableBuilder table = TableBuilder.create();
      // Only ValueAtom items from the source map become rows, sorted by sort key; any other item
      // gets the empty key.
      RowFilter filter = item -> item instanceof ValueAtom;
      ComponentModel cellModel = RendererRegistry.getInstance().getDefaultCellModel();
      Comparator comparator = Comparator.comparing(item -> {
         if (item instanceof ValueAtom) {
            return ((ValueAtom)item).getSortKey();
         }
         return "";
      });
      RowSource rows = new RowSource(source.getSourceMap(), comparator, filter);
      TableColumn idColumn = TableColumn.create("ID");
      idColumn.setCellModel(cellModel);
      idColumn.setValueGetter((ValueGetter)atom -> ((ValueAtom)atom).getId());
      TableColumn nameColumn = TableColumn.create("Name");
      nameColumn.setCellModel(cellModel);
      nameColumn.setValueGetter((ValueGetter)atom -> ((ValueAtom)atom).getName());
      TableColumn inheritColumn = TableColumn.create("Inherit");
      inheritColumn.setCellModel(cellModel);
      inheritColumn.setWidth(0.2F);
      inheritColumn.setValueGetter((ValueGetter)atom -> ((ValueAtom)atom).isInherited());
      TableColumn shortNameColumn = TableColumn.create("Short Name");
      shortNameColumn.setWidth(0.5F);
      shortNameColumn.setCellModel(cellModel);
      shortNameColumn.setValueGetter((ValueGetter)atom -> ((ValueAtom)atom).getShortName());
      TableColumn automatableColumn = TableColumn.create("Automatable");
      automatableColumn.setWidth(0.2F);
      automatableColumn.setCellModel(cellModel);
      automatableColumn.setValueGetter((ValueGetter)atom -> ((ValueAtom)atom).isAutomatable());
      TableColumn modulatableColumn = TableColumn.create("Modulatable");
      modulatableColumn.setWidth(0.2F);
      modulatableColumn.setCellModel(cellModel);
      modulatableColumn.setValueGetter((ValueGetter)atom -> ((ValueAtom)atom).isModulatable());
      // Columns appear in the order Name, Inherit, Short Name, ID, Automatable, Modulatable, not
      // in the order they were created; ID and Name keep the default width.
      table.addColumn(nameColumn);
      table.addColumn(inheritColumn);
      table.addColumn(shortNameColumn);
      table.addColumn(idColumn);
      table.addColumn(automatableColumn);
      table.addColumn(modulatableColumn);
      table.setRowSource(rows);
      StackLayout tableLayout = StackLayout.create(0, table.getColumns(), table);
      return tableLayout;
   }

   private Component createModulationTable(ResourceSource source) {
      TableBuilder table = TableBuilder.create();
      // Same pattern as the value atom table, for ModulationGroup items, with Name and ID columns
      // only.
      RowFilter filter = item -> item instanceof ModulationGroup;
      ComponentModel cellModel = RendererRegistry.getInstance().getDefaultCellModel();
      Comparator comparator = Comparator.comparing(item -> {
         if (item instanceof ModulationGroup) {
            return ((ModulationGroup)item).getSortKey();
         }
         return "";
      });
      RowSource rows = new RowSource(source.getSourceMap(), comparator, filter);
      TableColumn idColumn = TableColumn.create("ID");
      idColumn.setCellModel(cellModel);
      idColumn.setValueGetter((ValueGetter)group -> ((ModulationGroup)group).getId());
      TableColumn nameColumn = TableColumn.create("Name");
      nameColumn.setCellModel(cellModel);
      nameColumn.setValueGetter((ValueGetter)group -> ((ModulationGroup)group).getName());
      table.addColumn(nameColumn);
      table.addColumn(idColumn);
      table.setRowSource(rows);
      StackLayout tableLayout = StackLayout.create(0, table.getColumns(), table);
      return tableLayout;
   }

   private Component createComponent(SendsContext context) {
      return ComponentFactory.create(context);
   }

   // Package-private: used by SendWidgetFactory.
   Object createLabel(ParameterOwner owner) {
      // Example: a NamedValue with display name "Gain" and value name "Low" gives the parts
      // "Gain", ": ", "Low"; other owners use their plain label.
      if (owner instanceof NamedValue) {
         NamedValue namedValue = (NamedValue)owner;
         return new CompositeStringProperty(owner.getDisplayName(), ": ", namedValue.getValueName());
      } else {
         return owner.getLabel();
      }
   }

   private Component createSendLabel(SendViewContext context) {
      ObjectBase objectView = ObjectBase.create();
      objectView.setSpacing(0);
      objectView.setWidgetFactory(new SendWidgetFactory(this));
      // The label shows a fresh send reference, so the target device must have a channel here.
      objectView.setValue(context.getTarget().createSendInstance());
      BoxWrapper wrapper = BoxWrapper.wrap(objectView);
      wrapper.setBackground(this.getStyle().getForeground());
      wrapper.setPadding(3, 10, 3, 3);
      this.bindPanel(wrapper.getBox(), context.getTarget().getItem().getLabel());
      return wrapper;
   }

   @Override
   protected void setSource(ResourceSource source) {
      // The old source is detached first so its slot binding and listener go before the base swaps
      // sources; the check after super attaches whatever pendingSource then holds.
      if (this.pendingSource != null) {
         this.detachSource(this.pendingSource);
      }

      super.setSource(source);
      if (this.pendingSource != null) {
         this.attachSource(this.pendingSource);
      }
   }

   protected void attachSource(ResourceSource source) {
      this.bindPanel(this.contentSlot.getBox(), source.getItem().getTarget());
      this.binding = source.getItem().getBinding();
      this.bindContext((Context2)this.binding.getValue());
      // When the binding's value was not a SendsContext and no context was set, the item is marked
      // unbound.
      if (this.getContext() == null) {
         source.getItem().setBound(false);
      }

      // The listener is attached only after the initial value has been bound.
      this.binding.attach(this.bindingListener);
   }

   void bindContext(Context2 context) {
      // Any other value, null included, is ignored and leaves the current context in place.
      if (context instanceof SendsContext) {
         this.setContext((SendsContext)context);
      }
   }

   protected void detachSource(ResourceSource source) {
      this.unbindPanel(this.contentSlot.getBox());
      // Needs a prior attachSource, since it detaches from the stored binding before clearing it
      // and the context.
      this.binding.detach(this.bindingListener);
      this.binding = null;
      this.setContext((SendsContext)null);
   }

   @Override
   protected void buildView(ViewContext context) {
      super.buildView(context);
      // Throws IllegalStateException when the view context carries no source.
      this.setSourceFrom((ResourceSource)context.getSource().orElseThrow(IllegalStateException::new));
      this.saveDialog = DeviceSaveDialog.create(context);
      PaddedBox dialogBox = PaddedBox.create(this.saveDialog, 0, 0, 3, 3);
      WidgetSlot contentPanelSlot = WidgetSlot.newSlot();
      // The slot's factory builds a content panel for each source that arrives through the split
      // default binding.
      contentPanelSlot.setFactory(source -> this.createContentPanel((ResourceSource)source));
      this.bindPanel(contentPanelSlot.getSlot(), this.getSplitDefault());
      Component sendLabel = context instanceof SendViewContext ? this.createSendLabel((SendViewContext)context) : null;
      StackPanel stack = StackPanel.create();
      stack.addChild(contentPanelSlot);
      if (sendLabel != null) {
         sendLabel.setWidth(1.0F);
         stack.addChild(sendLabel);
      }

      StackLayout mainArea = StackLayout.create(0, dialogBox, stack);
      // The right slot builds its component from a SendsContext; until one arrives it shows a
      // framed placeholder label.
      this.contentSlot.setFactory(item -> this.createComponent((SendsContext)item));
      this.bindPanel(this.contentSlot.getSlot(), this.getModulationDefault());
      TextLabel placeholder = TextLabel.create("Nitro IDE");
      placeholder.setWidth(0.5F);
      placeholder.setHeight(0.5F);
      this.contentSlot.setComponent((FramedView)LabelFrame.wrap(placeholder, true, true));
      this.splitPanel = SplitPanel.create(Orientation.HORIZONTAL, mainArea, this.contentSlot);
      this.splitPanel.setBehavior(SplitBehavior.SPLITTER_SETS_SECOND_PROPORTION);
      // Ratio 0.4 and gap 3, with the splitter setting the second part's proportion.
      this.splitPanel.setRatio(0.4);
      this.splitPanel.setGap(3);
      this.setRoot(this.splitPanel);
   }

   @Override
   protected void releaseView(ViewContext context) {
      // Detaching on release removes the listener from the binding before the base releases the
      // view.
      if (this.pendingSource != null) {
         this.detachSource(this.pendingSource);
      }

      super.releaseView(context);
   }

   public ThemeView getThemeView() {
      return (ThemeView)super.getTheme();
   }

   @Override
   public StyleNode getStyleSource() {
      return this.getThemeView().getStyle().getRoot();
   }

   @Override
   public LongSize getSize() {
      // Returns a fresh LongSize.create() on each call rather than a measured size.
      return LongSize.create();
   }

   @Override
   public Theme getTheme() {
      return this.getThemeView();
   }
}
