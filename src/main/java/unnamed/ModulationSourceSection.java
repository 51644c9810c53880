/*
 * Builds an inspector section for one modulation source that also serves as a drop target and a
 * drag source. The static create method runs initialize and then finishSetup. initialize builds a
 * header row holding the name or a custom header, a mapping control and an optional footer. That
 * row sits above a list of the source's modulation items. Subclasses add a header or footer by
 * overriding the two hooks, which return null here. Drops come from modulation-source visitor
 * sessions, and a plain selection click starts a drag when the source has a selection.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;

public class ModulationSourceSection extends SectionBase implements DropTarget {

    /**
     * initialize builds the content before finishSetup runs, and the assert checks that the
     * section reports itself initialized once both steps are done.
     */
    public static ModulationSourceSection create(ModulationSourceModel model, TrackContainer trackContainer) {
        ModulationSourceSection modulationSourceSection = new ModulationSourceSection();
        modulationSourceSection.initialize(model, trackContainer);
        modulationSourceSection.finishSetup();
        assert Assertions3.check(modulationSourceSection.isInitialized());
        return modulationSourceSection;
    }

    /**
     * Protected, so instances come from create or from subclasses, which then need to call
     * initialize themselves.
     */
    protected ModulationSourceSection() { }

    protected final void initialize(ModulationSourceModel model, TrackContainer trackContainer) {
        assert Assertions3.check(model != null);
        // Base section setup comes first, ahead of setModel and the state spec, theme and skin
        // lookups below.
        super.initSection();
        setModel( model);
        StateSpec stateSpec = getStateSpec();
        LabelValue labelValue = this.createHeader( model);
        Component node;
        // A non-null value from the createHeader hook becomes a right-aligned, truncating label,
        // boxed with the theme background and the state border color. With the default null hook,
        // the model's name is shown in the skin's small font instead.
        if (labelValue != null) {
            ValueLabel headerLabel = ValueLabel.create(labelValue);
            headerLabel.getTextStyle().setAlignment( TextAlignment.RIGHT);
            headerLabel.getTextStyle().setColor( (Color2) stateSpec.getForeground());
            headerLabel.setTruncate(true);
            headerLabel.getTextStyle().setOffset(0.0F);
            headerLabel.setAlignmentY(0.5F);
            headerLabel.setSizePolicy( SizePolicy.FIT);
            PaddedBox paddedBox = PaddedBox.forNodeWithMargins( headerLabel, 3, 3, 0, 0);
            paddedBox.setAlignmentY(0.5F);
            paddedBox.setBackground( this.getTheme().getDefaultStyle().getBackground());
            paddedBox.setBorderColor( (Color2) stateSpec.getBorderColor());
            paddedBox.setSizePolicy( SizePolicy.FIT);
            node = paddedBox;
        } else {
            TextLabel nameLabel = TextLabel.create( model.getName());
            nameLabel.setAlignment( TextAlignment.RIGHT);
            nameLabel.setAlignmentY(0.5F);
            nameLabel.setSizePolicy( SizePolicy.FIT);
            nameLabel.setFont((Font) this.getSkin().getFonts().getSmall());
            node = nameLabel;
        }

        ModulationMappingControl modulationMappingControl = ModulationMappingControl.create( model);
        modulationMappingControl.setAlignmentY(0.5F);
        // The mapping control is display-only and 19 units high. After addStackIcon it gets a fill
        // size policy, while the label next to it fits its content.
        modulationMappingControl.setInteractive(false);
        modulationMappingControl.setInset(0);
        modulationMappingControl.setHeight(new Length(19L));
        this.addStackIcon( modulationMappingControl);
        modulationMappingControl.setSizePolicy( FillSize.create());
        Component component = this.createFooter( model);
        ObjectBase itemList = ObjectBase.create();
        itemList.setSpacing(0);
        // Each list entry is cast to ModulationClipboardSource, so getModulationItems may only
        // hold that type, or the cast throws ClassCastException.
        itemList.setItemFactory((arg) -> {
            return ModulationItemView.create( (ModulationClipboardSource)arg, false);
        });
        itemList.setItems( (Object) model.getModulationItems());
        PaddedBox listBox = PaddedBox.forNodeWithMargins( itemList, 3, 0, 0, 0);
        StackBox row = StackBox.horizontal();
        row.setSpacing(3);
        row.add(node);
        row.addSpacing(3L);
        row.add( modulationMappingControl);
        // With the default createFooter the row ends at the mapping control.
        if (component != null) {
            component.setAlignmentY(0.5F);
            row.add( component);
        }

        // Row order is header or name, a 3-unit gap, the mapping control, then the optional
        // footer. The row is wrapped with margins 7, 7, 0, 0, kept at least 23 units high and
        // stacked above the item list.
        PaddedBox rowBox = PaddedBox.forNodeWithMargins( row, 7, 7, 0, 0);
        row.setAlignmentY(0.5F);
        rowBox.setFillWidth(true);
        rowBox.setMinimumHeight(new Length(23L));
        StackBox column = StackBox.vertical();
        column.setSpacing(0);
        column.add( rowBox);
        column.add( listBox);
        setContent( (LayoutNode) column);
        setBackground( this.getTheme().getStyle( "Inspector Section").getBackground());
        setPadding(0);
    }

    // Stack spread sources get the stack icon and follow the owning device
    private void addStackIcon(ModulationMappingControl modulationMappingControl) {
        ModulationSourceModel model = modulationMappingControl.getModel();
        // Other source types keep the control's own icon and add no observer.
        if (model.getTypeId().equals("STACK_SPREAD")) {
            modulationMappingControl.getIcon().setPath("device/Stack.svg");
            com.drarovan.ramona.core.Group group = model.getOwner();
            // An owner that is not a DeviceHolder still gets the stack icon but no device watch.
            if (group instanceof DeviceHolder) {
                com.drarovan.ramona.core.Device3 device = ((DeviceHolder) group).getDevice();
                observe(getObservers(), new DeviceWatch(device, 1));
            }
        }

    }

    /**
     * Subclass hook; returning null makes initialize show the plain name label.
     */
    protected LabelValue createHeader(ModulationSourceModel model) {
        return null;
    }

    /**
     * Subclass hook; a non-null component is vertically centered and appended to the end of the
     * header row.
     */
    protected Component createFooter(ModulationSourceModel model) {
        return null;
    }

    @Override
    public boolean acceptsDataSource(Session session) {
        return session instanceof ModulationSourceVisitor;
    }

    @Override
    public Element2 getInsertionPoint( Session session, DropContext dropLocation) {
        // The session and drop location are ignored, so every drop lands at an insertion point
        // built from sourceModel.
        return new ModulationSourceInsertionPoint( sourceModel);
    }

    @Override
    protected AbstractDragInteraction createHitTarget( MouseButton mouseButton, double x, double y,
                                                       InputModifiers inputModifiers, int clickCount) {
        // The selection button with no modifiers starts a ModulationSourceDrag only when the model
        // has a selection; otherwise it returns null and no interaction starts. Any other button
        // or modifier combination goes to the base section's handling.
        if (mouseButton == MouseButton.SELECTION && inputModifiers == InputModifiers.NONE) {
            if ( sourceModel.getSelection() != null) {
                return new ModulationSourceDrag(this);
            }
        } else {
            return super.createHitTarget(mouseButton, x, y, inputModifiers, clickCount);
        }

        return null;
    }
}
