package com.drarovan.flt.widget.core.timeline;

/**
 * The theme-source facet of a timeline delegate, served by the shared adapter.
 */
public interface ThemeSource {
}
