package com.drarovan.flt.widget.theme;

/**
 * The style a widget is drawn in, as its theme names it; a widget's state keeps it as the value of
 * its "style" property.
 */
public interface Style extends com.drarovan.ramona.core.ModelObject {
}
