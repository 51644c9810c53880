package com.drarovan.flt.widget.core.timeline;

public class QuantizeTooltipProvider {
}
