package com.drarovan.flt.widget.core.timeline;

public interface ContextAdapter extends com.drarovan.ramona.core.Context2, StateHolder {
}
