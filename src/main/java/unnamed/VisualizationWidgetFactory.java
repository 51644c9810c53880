/*
 * Factory contract for building a visualization Component.
 */
package unnamed;

public interface VisualizationWidgetFactory
{

   Component createVisualizationWidget();

}
