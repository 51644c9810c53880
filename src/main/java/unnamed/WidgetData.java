package unnamed;

import com.drarovan.ramona.core.FieldContainer;

/**
 * The data of a widget, whose fields its widget type reads and writes by id.
 */
public interface WidgetData extends FieldContainer {
}
