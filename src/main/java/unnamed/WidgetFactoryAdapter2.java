/*
 * Lets a WidgetFactory serve as a component model: each requested object is cast to SelectionItem
 * and handed, with the factory, to WidgetFactory.createWidgetFor.
 */
package unnamed;

class WidgetFactoryAdapter2 implements ComponentModel {
    final WidgetFactory outer;

    WidgetFactoryAdapter2(WidgetFactory factory) {
        this.outer = factory;
    }

    public Component createWidget2(SelectionItem item) {
        return WidgetFactory.createWidgetFor(this.outer, item);
    }

    @Override
    public Component createWidget(Object object) {
        return this.createWidget2((SelectionItem) object);
    }
}
