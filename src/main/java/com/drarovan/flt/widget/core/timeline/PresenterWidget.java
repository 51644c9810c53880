package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline editor seen as the widget that presents its track: what getPresenter answers and what
 * a track icon provider belongs to. It is the concrete level under TimelineEditorBase.
 */
public abstract class PresenterWidget extends TimelineEditorBase {
}
