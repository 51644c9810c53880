package com.drarovan.flt.widget.core.timeline;

public interface TimeMappingProvider {
}
