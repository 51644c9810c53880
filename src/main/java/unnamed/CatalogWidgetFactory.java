/*
 * Builds catalog panels from models; createWidget casts its model to CatalogNode, so any other
 * type throws ClassCastException.
 */
package unnamed;

final class CatalogWidgetFactory implements ComponentModel {
    public Component createCatalog(final CatalogNode node) {
        return CatalogPanel.createPanel(node);
    }

    @Override
    public Component createWidget(final Object model) {
        return createCatalog((CatalogNode) model);
    }
}
