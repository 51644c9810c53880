/*
 * Gives onset drags three selection kinds (arranger, onset and a clip singleton), returned as one
 * static array from getSelectionKinds.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.ArrangerSelection;
import unnamed.ClipSingleton2;
import unnamed.OnsetSelectionKind;
import unnamed.SelectionKind;

public abstract class AbstractOnsetDragAction extends MouseDragAction
{
    public static final SelectionKind[]SELECTION_KINDS=new SelectionKind[]{ArrangerSelection.getInstance(),OnsetSelectionKind.getInstance(),ClipSingleton2.getInstance()};@Override public SelectionKind[]getSelectionKinds(){return SELECTION_KINDS;}}
