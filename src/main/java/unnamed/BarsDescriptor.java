/*
 * Builds a BarsView for a BarsValue, binding its primary and secondary slots and its root to
 * offsets read from that same value.
 */
package unnamed;

public class BarsDescriptor extends BaseDescriptor {
    @Override
    public String name() {
        return "Bars";
    }

    @Override
    public int typeId() {
        return 1872;
    }

    public ModelView create(BarsValue barsValue, WidgetListener widgetListener) {
        BarsView barsView = BarsView.create(barsValue);
        bindSlot(barsView.getPrimary(), barsValue, barsValue.getPrimaryOffset());
        bindSlot(barsView.getSecondary(), barsValue, barsValue.getSecondaryOffset());
        bindRoot(barsView, barsView.getRoot(), barsValue, barsValue.getTailOffset());
        return barsView;
    }

    /**
     * Casts the generic model object, so anything other than a BarsValue throws
     * ClassCastException.
     */
    @Override
    public ModelView create(ModelObject modelObject, WidgetListener widgetListener) {
        return create((BarsValue) modelObject, widgetListener);
    }
}
