/*
 * Chooses the display for a component value by testing the runtime type of its parameter owner.
 * Panel, parameter-source and group owners get their own view, returned directly. Any other owner
 * gets a padded box that fills both directions, and its content comes from createOptionalDisplay
 * when that method recognises the owner. The generic entry, under type id 1704, casts the value
 * and delegates.
 */
package unnamed;

import java.util.Optional;

public class ComponentDisplayFactory extends DisplayFactory {

    @Override
    public int getTypeId() {
        return 1704;
    }

    public Component createDisplay(ComponentValue param, WidgetListener widgetListener) {

        final ParameterOwner paramBase = param.getOwner();
        // Checks run in order and the first match wins, so an owner implementing several of these
        // interfaces gets the earliest view.
        if (paramBase instanceof PanelOwner) {
            final PanelOwnerView display = PanelOwnerView.create();
            display.setOwner(paramBase);
            return display;
        }
        if (paramBase instanceof ParameterSource) {
            final ScalePitchModule display = ScalePitchModule.create();
            display.setOwner(paramBase);
            return display;
        }
        if (paramBase instanceof GroupOwner) {
            final GroupOwnerView display = GroupOwnerView.create();
            display.setOwner(paramBase);
            return display;
        }
        // Fallback: the box takes its padding from the context style and stays empty when no
        // optional display matches.
        final PaddedBox box = PaddedBox.create();
        box.setPadding(getContext().getStyle().getPadding());
        box.setFillWidth(true);
        box.setFillHeight(true);
        createOptionalDisplay(param).ifPresent(h -> box.setContent((Paintable) h));
        return box;
    }

    /**
     * Tries chain, slot, port, list and rack owners in that order. A chain owner gets a header
     * whose title area is bound to the chain item's name.
     */
    private Optional createOptionalDisplay(ComponentValue param) {
        final ParameterOwner pb = param.getOwner();
        if (pb instanceof ChainOwner) {
            final NestedDeviceChain monitorable = ((ChainOwner) pb).getItem();
            final NestedDeviceChainHeader header = NestedDeviceChainHeader.create(monitorable);
            bindTitle(header.getTitleArea(), param, monitorable.getName());
            return Optional.of(header);
        }
        if (pb instanceof SlotOwner) {
            final SlotOwnerView d = SlotOwnerView.create();
            d.setOwner((SlotOwner) pb);
            return Optional.of(d);
        }
        if (pb instanceof PortOwner) {
            final PortOwnerView h = PortOwnerView.create();
            h.setOwner((PortOwner) pb);
            return Optional.of(h);
        }
        if (pb instanceof ListOwner) {
            final ListOwnerView d = ListOwnerView.create();
            d.setOwner(((ListOwner) pb));
            return Optional.of(d);
        }
        if (pb instanceof RackOwner) {
            final RackOwnerView view = RackOwnerView.create();
            view.setOwner(pb);
            return Optional.of(view);
        }
        return Optional.empty();
    }

    @Override
    public String getLabel() {
        return "ComponentDisplay";
    }

    @Override
    public Component createDisplayGeneric(Value param, WidgetListener widgetListener) {
        return this.createDisplay((ComponentValue) param, widgetListener);
    }

}
