package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.geom.IntRect;
import com.drarovan.base.serial.InvalidDocumentException;

import java.util.stream.Stream;

import unnamed.CollectionUtils;
import unnamed.ConvertedModulePreset;
import unnamed.Element;
import unnamed.ModuleOwner;
import unnamed.NamedModule;
import unnamed.NodeReader;
import unnamed.ReadContext;

/**
 * A module of a module grid: its name, the cells it covers, its source settings and its ports.
 * Every module has a main input and a main output.
 */
public class GridModule extends ChainItem implements NamedModule, CollectionUtils.Selectable, unnamed.ModulePath {
    /** The key of a module's main input. */
    public static final String MAIN_INPUT = "in";
    /** The key of a module's main output. */
    public static final String MAIN_OUTPUT = "out";

    private final ModuleSettings settings = new ModuleSettings();
    private String name;
    private int width = 1;
    private int height = 1;
    private boolean selected;

    protected GridModule(final String name) {
        this.name = name;
        addPart(new InputPort(MAIN_INPUT));
        addPart(new OutputPort(MAIN_OUTPUT));
    }

    /** A new module of the given name. */
    public static GridModule create(final String name) {
        return new GridModule(name);
    }

    /** The module that a converted preset describes. */
    public static GridModule read(final ConvertedModulePreset preset, final ReadContext context) throws InvalidDocumentException {
        if (preset == null || preset.getDeviceId() == null) {
            throw new InvalidDocumentException("Module without device");
        }
        final GridModule module = create(String.valueOf(preset.getDeviceId()));
        module.applyPreset(preset);
        return module;
    }

    private void applyPreset(final ConvertedModulePreset preset) {
        if (preset.getTargetSlot() != null) {
            settings.setValue("slot", preset.getTargetSlot());
        }
    }

    @Override
    public void readFrom(final Element element, final ReadContext context) throws InvalidDocumentException {
        final ConvertedModulePreset preset = (ConvertedModulePreset) NodeReader.of(element).read(ConvertedModulePreset.class);
        if (preset == null || preset.getDeviceId() == null) {
            throw new InvalidDocumentException("Module without device");
        }
        name = String.valueOf(preset.getDeviceId());
        applyPreset(preset);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Resizes the module; its grid then moves the modules it now overlaps. */
    public void setSize(final int width, final int height) {
        this.width = width;
        this.height = height;
        final ModuleGrid grid = getGrid();
        if (grid != null) {
            grid.onModuleResized(this);
        }
    }

    /** The cells the module covers. */
    public IntRect getBounds() {
        return new IntRect(getX(), getY(), width, height);
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public ModuleSettings getSettings() {
        return settings;
    }

    /** A detached copy: same name, size, cell and settings, with unconnected ports. */
    public GridModule duplicate() {
        final GridModule copy = create(name);
        copy.width = width;
        copy.height = height;
        copy.setX(getX());
        copy.setY(getY());
        copy.settings.setValues(settings.getValues());
        return copy;
    }

    public Stream<ModuleInput> inputs() {
        return children().filter(ModuleInput.class::isInstance).map(ModuleInput.class::cast);
    }

    public Stream<OutputPort> outputs() {
        return children().filter(OutputPort.class::isInstance).map(OutputPort.class::cast);
    }

    /** The grid that holds the module, or null. */
    public ModuleGrid getGrid() {
        return (ModuleGrid) getOwner();
    }

    /** Makes the grid the module's owner, as a move to another grid does. */
    public void setGrid(final ModuleGrid grid) {
        setContainer(grid);
    }

    /** Attaches a new module to the grid, so that paths inside it resolve there. */
    public void attachTo(final ModuleGrid grid) {
        setContainer(grid);
        attach(ItemContainer.ITEMS, grid);
    }

    /** The owner of the module's grid, or null. */
    public ModuleOwner getModuleHolder() {
        return findAncestor(ModuleOwner.class);
    }

    @Override
    public String toString() {
        return name;
    }
}
