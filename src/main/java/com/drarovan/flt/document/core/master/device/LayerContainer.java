package com.drarovan.flt.document.core.master.device;

/**
 * A container of two layers whose saved state says whether it is collapsed.
 */
public interface LayerContainer extends ContainerHandle {

    State getSavedState();

    /** The saved state of a layer container. */
    interface State {
        boolean isCollapsed();
    }
}
