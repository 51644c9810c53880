package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline editor seen as the widget that presents its track: what getPresenter answers and what
 * a track icon provider belongs to.
 */
public interface PresenterWidget {
}
