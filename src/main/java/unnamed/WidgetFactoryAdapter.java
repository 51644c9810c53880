/*
 * Makes the host serve as a ComponentModel: createWidget casts each value to Describable and asks
 * the host to build a component from the source and that item.
 */
package unnamed;

class WidgetFactoryAdapter implements ComponentModel {

  final WidgetSource source;
  final WidgetHost host;

  WidgetFactoryAdapter(WidgetHost host, WidgetSource source) {
    this.host = host;
    this.source = source;
  }

  public Component buildWidget(Describable item) {
    return this.host.create(this.source, item);
  }

  @Override
  public Component createWidget(Object value) {
    return this.buildWidget((Describable)value);
  }

}
