package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceClipboard;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionTarget;
import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The panel node of a device view: it shows the device chain of the track that the document's
 * track selection has as its primary track, one device after the other, each by its name, under it
 * the device panel (DevicePanel) of the device of the chain that the document's selection holds,
 * and over it the panel that the device editor is attached to. A device is dragged out of the chain as a
 * device clipboard of it; what is dropped on the chain (a device, a device file) goes in at the
 * pointer, before the first device whose middle lies right of it. The node shows the chain again
 * whenever the project's history or the track selection changes.
 */
public class DeviceViewNode extends DevicePanelView implements PanelNode, DropTarget {

    private final DocumentViewController controller;
    private final DeviceView view;
    private final WidgetCore editorPanel = WidgetCore.create();
    private final LayoutBuilder devices = LayoutBuilder.createRow(4);
    private final LayoutBuilder parameters = LayoutBuilder.createRow(0);
    private final List<ChainDevice> shown = new ArrayList<>();
    /** The names of the devices shown, as their labels show them. */
    private final List<String> shownNames = new ArrayList<>();
    private TrackDeviceChain chain;
    /** The device whose panel is shown, or null. */
    private ChainDevice panelDevice;
    private final EventListener chainListener = event -> showChain();
    private final BooleanValue2 selectionObserver = new BooleanValue2() {
        @Override
        public void insertedItems(final MessageList list, final int index, final int count) {
            showParameters();
        }

        @Override
        public void aboutToRemoveItems(final MessageList list, final int index, final int count) {
            showParameters(list.get(index));
        }
    };

    protected DeviceViewNode(DocumentViewController controller, DeviceView view) {
        this.controller = controller;
        this.view = view;
        setFillParent(true);
        final LayoutBuilder content = LayoutBuilder.createColumn(0);
        content.add(devices);
        content.add(parameters);
        content.add(editorPanel);
        setContent(content);
        showChain();
    }

    /** The node follows the project's history, the track selection and the document's selection while it is on a display. */
    @Override
    protected void onAttached(final DisplayHost host) {
        super.onAttached(host);
        final ProjectDocument document = controller.getDocumentWindow().getDocument();
        document.getCanUndo().addListener(chainListener);
        document.getDocumentView().getTrackSelection().getModel().getSelection().addListener(chainListener);
        document.getSelectionList().addObserver(selectionObserver);
        showChain();
    }

    @Override
    protected void onDetached() {
        final ProjectDocument document = controller.getDocumentWindow().getDocument();
        document.getCanUndo().removeListener(chainListener);
        document.getDocumentView().getTrackSelection().getModel().getSelection().removeListener(chainListener);
        document.getSelectionList().removeObserver(selectionObserver);
        super.onDetached();
    }

    public static DeviceViewNode create(DocumentViewController controller, DeviceView view) {
        return new DeviceViewNode(controller, view);
    }

    public WidgetCore getEditorPanel() {
        return editorPanel;
    }

    /**
     * Shows the devices of the selected track's chain, each a label that is clicked to select it and
     * can be dragged out of it; the labels are made again when the devices or their names changed.
     */
    private void showChain() {
        final Object track = controller.getDocumentWindow().getDocument().getDocumentView().getTrackSelection()
            .getPrimaryTrack();
        final TrackDeviceChain now = track instanceof Track2 ? ((Track2) track).getDeviceChain() : null;
        final List<ChainDevice> inChain = now != null ? new ArrayList<>(now.getDevices()) : Collections.emptyList();
        final List<String> names = new ArrayList<>();
        for (final ChainDevice device : inChain) {
            names.add(device.getName());
        }
        if (now == chain && inChain.equals(shown) && names.equals(shownNames)) {
            showParameters();
            return;
        }
        chain = now;
        for (final Component widget : devices.getChildComponents()) {
            widget.setParent(null);
        }
        shown.clear();
        shown.addAll(inChain);
        shownNames.clear();
        shownNames.addAll(names);
        for (final ChainDevice device : shown) {
            final TextLabel label = TextLabel.create(device.getName());
            label.registerInteraction(new AbstractDragItemGesture() {
                @Override
                protected void startDrag(final ClipboardBuilder dragSession) {
                    dragSession.addObject(new DeviceClipboard(Collections.singletonList(device)));
                }

                /** Let go where it was pressed, the label was clicked: its device is selected. */
                @Override
                public void onGestureEnd(final GestureEndEvent end) {
                    if (!isDragging() && end.getTravelDistance() < getDragThreshold()) {
                        controller.getDocumentWindow().getDocument().LgY(chain, Collections.singletonList(device));
                    }
                    super.onGestureEnd(end);
                }
            });
            devices.add(label);
        }
        showParameters();
    }

    /**
     * Shows the device panel of the device of the chain that the document's selection holds, as it
     * is now: a native device's, which needs no plug-in (a plug-in device's panel shows its plug-in's
     * window, which the plug-in host gives).
     */
    private void showParameters() {
        showParameters(null);
    }

    /** As above, leaving out the item that is about to leave the selection. */
    private void showParameters(final Object leaving) {
        for (final Component widget : parameters.getChildComponents()) {
            widget.setParent(null);
        }
        panelDevice = null;
        for (final Object selected : controller.getDocumentWindow().getDocument().getSelectionList()) {
            if (selected != leaving && shown.contains(selected) && selected instanceof InstrumentContainer) {
                panelDevice = (ChainDevice) selected;
                parameters.add(DevicePanel.create(panelDevice, view.getModel(panelDevice)));
                break;
            }
        }
        invalidateLayout();
    }

    /** Devices, and the files that give devices, go into the chain. */
    @Override
    public boolean acceptsDataSource(final Session session) {
        return chain != null && session instanceof DeviceInsertionTarget;
    }

    /**
     * The place in the chain at the pointer: after every device whose middle lies left of it. Over
     * the panel of the device shown, what is dropped goes where it sends a drop on that device when
     * it sends it elsewhere (a modulator file: into the device's modulator grid).
     */
    @Override
    public Element2 getInsertionPoint(final DataSource dataSource, final DragEventBase dragEvent) {
        if (chain == null) {
            return null;
        }
        final double top = parameters.getScreenPosition().getY() - getScreenPosition().getY();
        if (panelDevice != null && dragEvent.getY() >= top && dragEvent.getY() < top + parameters.getHeight()) {
            final Element2 onDevice = new DeviceChainInsertionPoint(chain, shown.indexOf(panelDevice), true, false, (ClipItem) null);
            final Element2 resolved = onDevice.resolveFor(dataSource);
            if (resolved != null && !resolved.equals(onDevice)) {
                return onDevice;
            }
        }
        int index = 0;
        for (final Component widget : devices.getChildComponents()) {
            final double middle = widget.getScreenPosition().getX() - getScreenPosition().getX() + widget.getWidth() / 2.0;
            if (middle < dragEvent.getX()) {
                index++;
            }
        }
        return new DeviceChainInsertionPoint(chain, Math.min(index, shown.size()), false);
    }
}
