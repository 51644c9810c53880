/*
 * Maps an expression name to the SVG icon shown for it. getIconName casts its argument to String
 * and passes it to iconFor.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.IconNameProvider;
import unnamed.LabelValue;
import unnamed.SvgIcon;

final class ExpressionIconResolver implements IconNameProvider {
	public LabelValue iconFor(String expression) {
		// Names are matched exactly and case-sensitively. An empty or unknown name gets an icon
		// with an empty path, and a null name throws NullPointerException at equals.
		if (expression.equals(""))
			return new SvgIcon("");
		else if (expression.equals("velocity"))
			return new SvgIcon("velocity_section_view.svg");
		else if (expression.equals("amplitude"))
			return new SvgIcon("expressions/gain.svg");
		else if (expression.equals("panning"))
			return new SvgIcon("expressions/pan.svg");
		else if (expression.equals("timbre"))
			return new SvgIcon("expressions/timbre.svg");
		return expression.equals("pressure") ? new SvgIcon("expressions/pressure.svg") : new SvgIcon("");
	}

	@Override
	public LabelValue getIconName(Object expression) {
		return this.iconFor((String) expression);
	}
}
