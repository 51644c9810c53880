package unnamed;

/**
 * Widget object, the instances that WidgetObjectType describes.
 */
public abstract class WidgetObject extends AbstractTimelineBase implements InteractiveObject {

    protected WidgetObject() {
    }

    /** Ends the set-up of a new widget object; its factory calls it once the object is initialized. */
    public void complete() {
        finishCreation();
    }

    public boolean isComplete() {
        return isCreated();
    }

    // The expression context of the object: subclasses that have one say so, cache it and put their
    // names into it.

    public boolean hasEvaluationContext() {
        return false;
    }

    public com.drarovan.ramona.expression.eval.EvaluationContext getEvaluationContext() {
        return createEvaluationContext();
    }

    /** A new context holding what fillEvaluationContext puts in it. */
    protected com.drarovan.ramona.expression.eval.EvaluationContext createEvaluationContext() {
        final com.drarovan.ramona.expression.eval.EvaluationContext context = new com.drarovan.ramona.expression.eval.EvaluationContext();
        fillEvaluationContext(context);
        return context;
    }

    /** Drops a cached context; this base keeps none. */
    protected void resetEvaluationContext() {
    }

    protected void fillEvaluationContext(final com.drarovan.ramona.expression.eval.EvaluationContext context) {
    }

    // The object seen as its own type and as each type above it.

    /** The type that describes the object, at the widget-object level. */
    public WidgetObjectType widgetObjectType() {
        return WidgetObjectType.INSTANCE;
    }

    public WidgetObject asWidgetObject() {
        return this;
    }

    public Device2 device2Type() {
        return WidgetObjectType.INSTANCE;
    }

    public com.drarovan.ramona.core.Context2 asContext2() {
        return (com.drarovan.ramona.core.Context2) this;
    }

    public CellWidget cellWidgetType() {
        return WidgetObjectType.INSTANCE;
    }

    public AbstractTimelineBase asAbstractTimelineBase() {
        return this;
    }

    public PeerBounds peerBoundsType() {
        return WidgetObjectType.INSTANCE;
    }

    public EditorBounds asEditorBounds() {
        return this;
    }

    public PeerInput peerInputType() {
        return WidgetObjectType.INSTANCE;
    }

    public Component asComponent() {
        return this;
    }

    public PeerTiming peerTimingType() {
        return WidgetObjectType.INSTANCE;
    }

    public EditorDelegate asEditorDelegate() {
        return this;
    }

    public com.drarovan.ramona.core.Group asGroup() {
        return this;
    }

    public Clip2 clip2Type() {
        return WidgetObjectType.INSTANCE;
    }

    public WidgetObject asWidget() {
        return this;
    }

    public Device2 contextType() {
        return WidgetObjectType.INSTANCE;
    }

    public com.drarovan.ramona.core.Context2 asContext() {
        return (com.drarovan.ramona.core.Context2) this;
    }

    public PeerInput componentType() {
        return WidgetObjectType.INSTANCE;
    }

    public PeerTiming delegateType() {
        return WidgetObjectType.INSTANCE;
    }

    public EditorDelegate asDelegate() {
        return this;
    }

    public Clip2 groupType() {
        return WidgetObjectType.INSTANCE;
    }

    private boolean selectable;
    private LabelProvider labelProvider;
    private final ItemsValue itemsProperty = new ItemsValue();

    /** Sets the widget up before its own settings are made (as initialize). */
    protected void initComponent() {
        initialize();
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public LabelProvider getLabelProvider() {
        return labelProvider;
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        repaint();
    }

    /** The items the widget lists; bind it to a model's items. */
    public ItemsValue getItemsProperty() {
        return itemsProperty;
    }

    /** The label of an item: its label provider's, else the item's text. */
    public LabelValue labelFor(Object item) {
        if (labelProvider != null) {
            return labelProvider.getLabel(item);
        }
        return new TextLabel(String.valueOf(item));
    }

    /** Adds one entry per listed item, under its label. */
    protected void build(ContentBuilder builder) {
        for (Object item : itemsProperty.getItems()) {
            LabelValue label = labelFor(item);
            builder.addItem(label == null ? String.valueOf(item) : String.valueOf(label.getValue()), item);
        }
    }
}
