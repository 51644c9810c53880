/*
 * Keeps a set of modules on an integer grid of cells, where each module has an x, y, width and
 * height. The grid inserts, moves and copies modules, both inside one grid and between grids, and
 * rewires their input ports to output ports as it does so. Most edits open an undoable edit with
 * beginUndoable and close it with onModified; other requests instead queue a command on the
 * project, and skip this when the queued command already holds the same arguments. Requests that
 * name files resolve them through the project and carry on in callbacks. Each change to the
 * children recomputes the grid's min and max column and row.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.geom.IntPoint;
import com.drarovan.base.geom.IntRect;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.module.InsertMode;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.ramona.path.PathLookupException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

import unnamed.Asserts;
import unnamed.OutputsAdapter;
import unnamed.Track2;
import unnamed.InputsAdapter;
import unnamed.ReadContext;
import unnamed.GridLayout;
import unnamed.DeviceSlot;
import unnamed.ModuleMapping;
import unnamed.ModuleClip;
import unnamed.LabelValue;
import unnamed.PortBase;
import unnamed.Connectable;
import unnamed.Project;
import unnamed.PresetRef;
import unnamed.InsertModifier;
import unnamed.CommandHolder;
import unnamed.ParameterOwner;
import unnamed.ModuleCopier;
import unnamed.UndoRegistry;
import unnamed.Selection;
import unnamed.NodeReader;
import unnamed.InsertFeedback;
import unnamed.ModuleInsertionSelection;
import unnamed.LayoutModel;
import unnamed.ModuleLayout;
import unnamed.ConvertedModulePreset;
import unnamed.DeviceBridge;
import unnamed.HeaderContext;
import unnamed.TrackHeader;
import unnamed.DeviceLinker;
import unnamed.InsertTarget;
import unnamed.MasterDeviceEntry;
import unnamed.ConvertModuleAction;
import unnamed.ParameterContainer;
import unnamed.DeviceKind;
import unnamed.NamedModule;
import unnamed.DocumentNode;
import unnamed.ModuleResolver;
import unnamed.ResultCallback;
import unnamed.UnchangedInsertion;
import unnamed.TextLabel;

public class ModuleGrid extends ItemContainer implements unnamed.ModuleGrid
{
    /**
     * A marker compared by identity in onPropertyChanged: a property change carrying this object
     * makes the grid recompute its bounds and invalidate its layout.
     */
    public static Object changeMarker = new Object();

    /**
     * The transaction that was current when beginUndoable last ran. onModuleResized reopens it
     * while it reports not closed, so that a resize joins that edit.
     */
    private com.drarovan.ramona.undo.Transaction pendingUndo;

    protected ModuleGrid()
    {
    }

    /**
     * Builds a ready grid in a fixed order: base set-up and child initialisation in init, then
     * complete, then a consistency check that runs only with assertions on.
     */
    public static ModuleGrid create()
    {
        ModuleGrid grid = new ModuleGrid();
        grid.init();
        grid.complete();
        assert Asserts.verify(grid.isConsistent());
        return grid;
    }

    protected final void init()
    {
        super.setUp();
        initChildren();
    }

    /**
     * Recomputes the bounds once the grid is attached, so they match the modules it already holds.
     */
    @Override
    public void attach(com.drarovan.ramona.core.Node node)
    {
        super.attach(node);
        updateBounds();
    }

    protected GridLayout createLayout()
    {
        return GridLayout.create();
    }

    @Override
    public DeviceKind getDeviceType()
    {
        return DeviceKind.MODULE;
    }

    /**
     * Hands the paths to the project for resolving. The caller's callback is wrapped in a
     * PathResolveCallback tied to this grid.
     */
    public void resolvePaths(String[] paths, PathCallback callback)
    {
        getProject().resolvePaths(paths, new PathResolveCallback(this, callback));
    }

    @Override
    public void lookupPath(String path, int x, int y, ResultCallback callback)
    {
        resolvePathsAt(new String[] { path }, x, y, new SinglePathCallback(this, callback));
    }

    /** The module contexts of the grid: its modules, in order. */
    public List getContexts()
    {
        return getModules();
    }

    /**
     * A new module of the device with the given id, made for the grid's module item (not yet placed),
     * or null when the grid is read-only and takes no modules. The callback hears of the module.
     */
    public GridModule createModule(unnamed.ModuleItem item, String deviceId, ResultCallback callback)
    {
        // Returns null without calling the callback when the grid is read-only or no device id is
        // given. Otherwise the callback hears of the module before the caller gets it back.
        if (isReadOnly() || deviceId == null) {
            return null;
        }
        GridModule module = GridModule.create(deviceId);
        if (callback != null) {
            callback.onSuccess(module);
        }
        return module;
    }

    /** Creates the modules of the file at path in the grid at x, y, as lookupPath places them. */
    public void createFromPath(String path, int x, int y, ResultCallback callback)
    {
        lookupPath(path, x, y, callback);
    }

    /**
     * Chains the callbacks: the project resolves the paths, PathResolveCallback receives them, and
     * then PlacePathsCallback places the result at x, y and tells the caller's callback.
     */
    @Override
    public void resolvePathsAt(String[] paths, int x, int y, ResultCallback callback)
    {
        resolvePaths(paths, new PlacePathsCallback(this, x, y, callback));
    }

    /**
     * Places the clip's own module objects, without duplicating them, in one row starting at x, y.
     */
    private void pasteAt(ModuleClip paths, int x, int y)
    {
        insertModules(paths.getModules(), x, y, false, InsertFeedback.forGrid(this));
    }

    /** Inserts copies of the modules in the first free rows below the given module. */
    public void insertModules(GridModule reference, Collection modules, ResultCallback callback)
    {
        insertModulesAtFreeSpace(reference, modules, callback);
    }

    /**
     * Looks for the first row offset at which the whole block fits. For example, modules spanning
     * rows 2 to 4 give y0 = 2, and the search starts at y = 4 - 2 + 1 = 3, rising by one until
     * canPlaceAt finds every shifted cell empty. The search ends because rows far enough below
     * every module are empty. The modules are then inserted as copies.
     */
    public void insertModulesAtFreeSpace(
        GridModule reference, Collection modules, ResultCallback callback)
    {
        int y0 = ClipRegion.minY(modules);
        int y  = ClipRegion.maxY(modules) - y0 + 1;

        while (!canPlaceAt(modules, 0, y)) {
            ++y;
        }
        // The found row is an offset added to reference's position, while canPlaceAt tested it
        // against the modules' own coordinates at column 0.
        insertModulesAt(reference, modules, reference.getX(), reference.getY() + y, true, callback);
    }

    // True when any module overlaps the given area
    protected boolean isAreaFree(int x0, int y0, int w, int h)
    {
        // Stops at the first module whose bounds meet the rectangle. An empty grid gives false.
        IntRect target = new IntRect(x0, y0, w, h);

        for (GridModule module : (List<GridModule>) getModules()) {
            if (module.getBounds().intersects(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests every cell of each module, shifted by x, y, with moduleAt and fails on the first
     * occupied cell. A module still on this grid blocks its own shifted cells where they overlap
     * its current place. Each module costs width times height lookups, and each lookup scans all
     * modules.
     */
    protected boolean canPlaceAt(Collection modules, int x, int y)
    {
        for (Object obj : modules) {
            GridModule module = (GridModule) obj;

            for (int xx = 0; xx < module.getWidth(); ++xx) {
                for (int yy = 0; yy < module.getHeight(); ++yy) {
                    ChainItem child = moduleAt(module.getX() + x + xx, module.getY() + y + yy);
                    if (child != null) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Queues an InsertModulesCommand unless the queued command already is one for this grid with
     * the same origin and an equal module collection, so repeated identical requests leave a
     * single command.
     */
    void recordSelection(Collection modules, int originX, int originY, boolean cut)
    {
        Project prj = getProject();
        CommandHolder t = prj.getQueuedCommand();
        if (t instanceof InsertModulesCommand) {
            InsertModulesCommand command = (InsertModulesCommand) t;
            if (command.getGrid() == this
                && command.getX() == originX
                && command.getY() == originY
                && command.getModules().equals(modules)) {
                return;
            }
        }
        prj.queueCommand(new InsertModulesCommand(this, originX, originY, modules));
    }

    /**
     * Preconditions: the modules are detached, belong to no grid, and form a non-empty collection.
     * They are added at once inside one undoable edit. The callback's entry names the first module
     * of the collection as its reference and uses the identity resolver.
     */
    void insertModules(Collection modules, int px, int py, boolean alternative, ResultCallback callback)
    {
        assert Asserts.check(com.drarovan.ramona.core.ObjectTree.areDetached(modules));
        assert Asserts.check(ClipRegion.commonGrid(modules) == null);
        assert Asserts.check(!modules.isEmpty());

        beginUndoable(describeInsert(modules));
        placeModules(modules, px, py, alternative, null);
        if (callback != null) {
            callback.onSuccess(new MasterDeviceEntry(this, (ChainItem) modules.iterator().next(), modules,
                ModuleResolver.IDENTITY));
        }
        onModified();
    }

    /**
     * One module gives a label such as "Insert Delay Module". Two or more give "Insert Modules".
     */
    private String describeInsert(Collection modules)
    {
        if (modules.size() == 1) {
            NamedModule any = (NamedModule) modules.iterator().next();
            return "Insert " + any.getName() + " Module";
        } else {
            return "Insert Modules";
        }
    }

    /**
     * Ignores the modules' own positions and lays them out left to right in one row from the
     * origin. For example, widths 2 and 3 at 5, 1 land at 5, 1 and 7, 1. Overlaps with existing
     * modules are resolved only when the modules are added directly, not when a paste state defers
     * them.
     */
    void placeModules(Collection modules, int absOriginX, int absOriginY,
        boolean alternative, InsertModulesCommand pasteState)
    {
        assert Asserts.check(com.drarovan.ramona.core.ObjectTree.areDetached(modules));
        assert Asserts.check(ClipRegion.commonGrid(modules) == null);
        assert Asserts.check(getBatchDepth() == 0);

        IntPoint point = new IntPoint(absOriginX, absOriginY);
        for (Object o : modules) {
            GridModule module = (GridModule) o;
            placeModule(module, point.getX(), point.getY(), alternative, pasteState);
            point.setX(point.getX() + module.getWidth());
        }
        if (pasteState == null) {
            ModuleLayout.resolveOverlaps(new ArrayList(getModules()), modules);
        }
    }

    /**
     * With a paste state, the placement is only scheduled and the module is not added now. With
     * alternative set, a duplicate is added and the given module stays detached.
     */
    private void placeModule(GridModule module, int x, int y, boolean alternative,
        PasteState pasteState)
    {
        if (pasteState != null) {
            schedule(PendingPlacement.of(module, x, y));
        } else {
            ChainItem pasted = (alternative) ? module.duplicate() : module;
            pasted.setX(x);
            pasted.setY(y);
            addChild(pasted);
        }
    }

    /**
     * The copy flag becomes the copy modifier mask of the header context. When prepareInsert
     * refuses, because the grid is read-only, the target is taken or the modules belong to no
     * single grid, the callback gets "Cannot insert".
     */
    public void insertModulesAt(
        GridModule reference, Collection modules, int x, int y, boolean copy,
        ResultCallback callback)
    {
        ModuleInsertionSelection selection = new ModuleInsertionSelection(this, reference, (List) modules);
        ModuleGridInsertionPoint point = new ModuleGridInsertionPoint(
            this, null, null, x, y, null, InsertMode.INSERT);

        HeaderContext context = new HeaderContext(InsertModifier.COPY.getMaskIf(copy));
        TrackHeader action = prepareInsert(selection, point, context);

        if (action != null) {
            action.execute(callback);
        } else if (callback != null) {
            callback.onFailure("Cannot insert");
        }
    }

    /**
     * Chooses the insertion action. Detached modules are inserted as new. A moving selection with
     * no common grid is refused. A move without copy inside this grid either changes nothing or
     * moves in place. A copy, or a move from another grid, becomes a transfer. A read-only grid
     * always returns null.
     */
    public TrackHeader prepareInsert(
        ModuleInsertionSelection creation,
        ModuleGridInsertionPoint constraint,
        HeaderContext context)
    {
        assert Asserts.check(creation != null);
        assert Asserts.check(constraint != null);
        assert Asserts.check(constraint.getParentTrack() == (Object) this);
        assert Asserts.check(context != null);

        if (isReadOnly()) {
            return null;
        }

        int newX = constraint.getGridX();
        int newY = constraint.getGridY();
        boolean copy = context.isCopy();

        List simples = creation.getModules();
        if (com.drarovan.ramona.core.ObjectTree.areDetached(simples)) {
            return new NewModulesInsertion(creation, this, newX, newY, (InsertTarget) constraint.getTarget(), copy);
        }

        ModuleGrid nextOwner = (ModuleGrid) ClipRegion.commonGrid(simples);
        if (nextOwner != null) {
            ChainItem master = creation.getSelectedDevice();
            // The offset is the master's move plus the selection's own insertion offset. For
            // example, a master at 4, 2 dropped at 6, 2 with insertion offset 0, 0 gives an offset
            // of 2, 0.
            int masterDiffX = newX - master.getX();
            int masterDiffY = newY - master.getY();

            int offsetX = masterDiffX + creation.getInsertionX();
            int offsetY = masterDiffY + creation.getInsertionY();

            if (nextOwner == this && !copy) {
                if (offsetX == 0 && offsetY == 0) {
                    return new UnchangedInsertion(creation, constraint,
                        new MasterDeviceEntry(this, creation.getSelectedDevice(), creation.getModules(),
                            ModuleResolver.IDENTITY));
                } else {
                    boolean free = true;
                    for (Object o : simples) {
                        ChainItem simple = (ChainItem) o;
                        int originX = simple.getX() + offsetX;
                        int originY = simple.getY() + offsetY;
                        // Only each module's top-left cell at the new place is tested. A cell held
                        // by a module of the selection counts as free, since that module moves
                        // too.
                        ChainItem target = moduleAt(originX, originY);
                        if (target == null || simples.contains(target)) {
                            continue;
                        } else {
                            free = false;
                            break;
                        }
                    }
                    if (!free) {
                        return null;
                    } else {
                        return new LocalMoveInsertion(creation, constraint, offsetX, offsetY);
                    }
                }
            } else {
                // The transfer receives the master's destination cell, not the offset.
                int moveX = master.getX() + offsetX;
                int moveY = master.getY() + offsetY;
                // Modules are shared, not moved, for copies and for any source in another project.
                boolean shared = copy || nextOwner.getProject() != getProject();
                return new TransferInsertion(creation, this, moveX, moveY,
                    (InsertTarget) constraint.getTarget(), nextOwner, shared);
            }
        } else {
            return null;
        }
    }

    public ModuleGridInsertionPoint createInsertionPoint(int x, int y, unnamed.ClipItem selection)
    {
        return new ModuleGridInsertionPoint(this, null, null, x, y,
            selection, InsertMode.INSERT);
    }

    /**
     * The base class runs first, then the child is registered, the controller (if any) hears of
     * the module, and the bounds are recomputed.
     */
    @Override
    public void onChildAdded(ChainItem module, int index)
    {
        super.onChildAdded(module, index);
        registerChild(module, index);
        ChainDevice controller = getController();
        if (controller != null) {
            controller.moduleAdded((GridModule) module);
        }
        refreshLayout();
    }

    /**
     * The controller hears of the removal and the module's input ports are cleared before it is
     * unregistered and handed to the base class. Bounds are recomputed last.
     */
    @Override
    protected void onChildRemoved(ChainItem chainItem, int index, boolean touch)
    {
        ChainDevice controller = getController();
        if (controller != null) {
            controller.moduleRemoved((GridModule) chainItem);
        }
        disconnectInputs((GridModule) chainItem);
        unregisterChild(chainItem, index);
        super.onChildRemoved(chainItem, index, touch);
        refreshLayout();
    }

    /**
     * The controller is told once for the whole clear. The inputs of every module are cleared
     * before the base class drops the children.
     */
    @Override
    protected void clearChildren()
    {
        ChainDevice controller = getController();
        if (controller != null) {
            controller.modulesCleared();
        }

        for (GridModule module : (List<GridModule>) getModules()) {
            disconnectInputs(module);
        }
        prepareClear();
        super.clearChildren();
        refreshLayout();
    }

    /**
     * Each new child takes the grid's editor state. refreshChildren reapplies it to all children.
     */
    @Override
    protected void setupChild(ChainItem child)
    {
        super.setupChild(child);
        child.setEditorState(getEditorState());
    }

    @Override
    public void refreshChildren()
    {
        super.refreshChildren();
        for (GridModule module : (List<GridModule>) getChildren()) {
            module.setEditorState(getEditorState());
        }
    }

    public DeviceBridge createNode(PresetRef preset)
    {
        return DeviceBridge.create(this, preset);
    }

    /**
     * Recomputes the bounds after the base class has read the modules.
     */
    @Override
    public void load(DocumentNode pr, ReadContext model)
        throws InvalidDocumentException
    {
        super.load(pr, model);
        updateBounds();
    }

    /**
     * After any child change, inputs whose source output lies outside this grid are disconnected.
     * This requires an active undoable edit.
     */
    @Override
    public void onChildChanged(ChainItem child, boolean change)
    {
        super.onChildChanged(child, change);
        removeStaleConnections();
    }

    /**
     * Reads the stored preset first and builds the module from it with the read context.
     */
    protected GridModule readModule(
        NodeReader helper, ReadContext model)
        throws InvalidDocumentException
    {
        ConvertedModulePreset layout = (ConvertedModulePreset) helper.read(
            ConvertedModulePreset.class);
        return GridModule.read(layout, model);
    }

    /**
     * Offers two adapters owned by this grid to the consumer, inputs first and then outputs.
     */
    @Override
    public void collectDeviceAdapters(Consumer consumer)
    {
        InputsAdapter inputs = InputsAdapter.create();
        inputs.setOwner((ParameterOwner) this);
        consumer.accept(inputs);
        OutputsAdapter outputs = OutputsAdapter.create();
        outputs.setOwner((ParameterOwner) this);
        consumer.accept(outputs);
    }

    /**
     * Queues a DeviceSourceCommand unless the queued one matches this grid, the path array element
     * by element, the index and the block count.
     */
    @Override
    public void setDeviceSource(String[] name, int index, int blockCount)
    {
        Project prj = getProject();
        CommandHolder t = prj.getQueuedCommand();
        if (t instanceof DeviceSourceCommand) {
            DeviceSourceCommand command = (DeviceSourceCommand) t;
            if (command.getGrid() == this
                && Arrays.equals(command.getPaths(), name)
                && command.getIndex() == index
                && command.getBlockCount() == blockCount) {
                return; // No change
            }
        }
        prj.queueCommand(new DeviceSourceCommand(this, name, index, blockCount));
    }

    /**
     * Resolves the single path through the project. FindPathCallback hands the result for the
     * module to the consumer.
     */
    @Override
    public void findByPath(NamedModule module, String path, Consumer consumer)
    {
        getProject().resolvePath(path, new FindPathCallback(this, module, consumer));
    }

    /**
     * Resolves the requested paths with a callback bound to this grid and the requesting module.
     */
    @Override
    public void requestPaths(NamedModule module, String[] assetRequest)
    {
        resolvePaths(assetRequest, new RequestPathsCallback(this, module));
    }

    /**
     * Requires that no batch is open, and does all its work inside one undoable edit.
     */
    public void insertModuleAfter(GridModule target, GridModule module)
    {
        assert Asserts.check(getBatchDepth() == 0);
        beginUndoable("Insert " + module.getName() + " module after " + target.getName());

        // The new module goes directly right of target on the same row, takes over target's
        // downstream connections, and is then chained after it.
        int x = target.getX() + target.getWidth();
        int y = target.getY();

        module.setX(x);
        module.setY(y);
        addChild(module);

        // Outputs are moved before chaining. If chaining came first, the new link into module
        // would be fed from inside target, so it would itself be redirected to a same-keyed output
        // of module. Inputs with no same-keyed output on module keep target as their source.
        transferOutputs(target, module, false);

        ModuleWiring.chain(target, module);
        // module takes target's setting values when both have settings.
        copySourceSettings(target, module);
        ModuleLayout.resolveOverlap(new ArrayList(getModules()), module);
        onModified();
    }

    /**
     * With an id, the registered file is resolved and DropOnPortCallback finishes the drop later.
     * A missing file only prints the stack trace. Without an id, the module is taken out of its
     * signal path, its links are restored onto the port's link target, its default output feeds
     * the port, and it is placed beside the port's module, all in one edit.
     */
    public void dropModuleWithUuid(ParameterContainer port, GridModule dropped, int x, int y, UUID id)
    {
        if (id != null) {
            try {
                File file = UndoRegistry.fileFor(id);
                String[] t = { file.getAbsolutePath() };
                resolvePaths(t, new DropOnPortCallback(this, port, dropped));
            } catch (DeviceNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            beginUndoable("Move " + dropped.getName() + " module on port");

            bypassModule(dropped, false);
            ModuleWiring.restoreLinks(port.getLinkTarget(), ModuleWiring.collectLinks(dropped));
            ModuleWiring.connect(ModuleWiring.defaultOutput(dropped), port);
            moveModuleTo((GridModule) port.findParent(GridModule.class), dropped, x, y);
            ModuleLayout.resolveOverlap(new ArrayList(getModules()), dropped);
            onModified();
        }
    }

    /**
     * The module is first bypassed where it stood. It is then connected from the port's output,
     * and the callback routes each input that the output fed to module instead. The module lands
     * one column right of x.
     */
    public void moveModuleToPort(OutputPort port, GridModule module, int x, int y)
    {
        beginUndoable("Move " + module.getName() + " module on port");
        bypassModule(module, false);
        ModuleWiring.connectFromOutput((GridModule) port.findParent(GridModule.class),
            port.getKey(), module, (source, output, target, input) -> {
                allInputs()
                    .filter(other -> other.getSource() == output)
                    .forEach(other -> ModuleWiring.connectToInput(module,
                        (GridModule) other.findParent(GridModule.class), other.getKey(), null));
            });
        module.setX(x + 1);
        module.setY(y);
        ModuleLayout.resolveOverlap(new ArrayList(getModules()), module);
        onModified();
    }

    /**
     * Bypassing with alternative set disconnects the inputs that t fed when t has no pass-through
     * source. t then takes over target's connected inputs of matching keys, feeds target, and is
     * placed at target's cell by placeModuleAt.
     */
    public void moveModuleBefore(GridModule target, GridModule module, boolean copy)
    {
        assert Asserts.check(getBatchDepth() == 0);
        beginUndoable("Move " + module.getName() + " module before " + target.getName());

        // With copy set, a duplicate is moved and the original keeps its place and wiring.
        GridModule t = (copy) ? module.duplicate() : module;
        if (copy) {
            addChild(t);
        }
        bypassModule(t, true);

        transferInputs(target, t, false);
        ModuleWiring.chain(t, target);
        placeModuleAt(target, t);
        ModuleLayout.resolveOverlap(new ArrayList(getModules()), t);
        onModified();
    }

    public void moveModuleAfter(GridModule target, GridModule module, boolean copy)
    {
        assert Asserts.check(getBatchDepth() == 0);

        beginUndoable("Move " + module.getName() + " module after " + target.getName());

        int x = target.getX() + target.getWidth();
        int y = target.getY();
        // A copy gets its position before it is added. The original keeps its place and wiring.
        GridModule t = (copy) ? module.duplicate() : module;
        t.setX(x);
        t.setY(y);
        if (copy) {
            addChild(t);
        }
        bypassModule(t, false);

        transferOutputs(target, t, false);

        ModuleWiring.chain(target, t);
        ModuleLayout.resolveOverlap(new ArrayList(getModules()), t);
        onModified();
    }

    /**
     * Does nothing unless both modules have settings. Otherwise the target's values are set from
     * the source's.
     */
    private void copySourceSettings(GridModule source, GridModule target)
    {
        ModuleSettings topSource = source.getSettings();
        ModuleSettings botSource = target.getSettings();
        if (topSource == null || botSource == null) {
            return;
        }
        botSource.setValues(topSource.getValues());
    }

    @Override
    public void requestPathsFrom(NamedModule module, String[] assetRequest)
    {
        resolvePaths(assetRequest, new RequestPathsFromCallback(this, module));
    }

    /**
     * Tries the cell block just left of x. For example, x = 10 and width 3 give ix = 7. When cells
     * 7 to 9 on rows y onward are empty, moved goes to 7, y. When any module overlaps them,
     * placement is left to placeModuleAt relative to original.
     */
    public void moveModuleTo(GridModule original, GridModule moved, int x, int y)
    {
        int ix = x - moved.getWidth();
        int iy = y;
        if (isAreaFree(ix, iy, moved.getWidth(), moved.getHeight())) {
            placeModuleAt(original, moved);
        } else {
            moved.setX(ix);
            moved.setY(iy);
        }
    }

    /**
     * dragModule first takes target's cell. The candidate column is target's x less dragModule's
     * width. The loop tests row oy only, or rows oy to oy + 8 when isBlockedBy is false.
     * dragModule moves to the first tested row whose block overlaps a module. If no tested row
     * overlaps, it stays on target's cell.
     */
    public void placeModuleAt(GridModule target, GridModule dragModule)
    {
        int ox = target.getX();
        int oy = target.getY();

        dragModule.setX(ox);
        dragModule.setY(oy);

        boolean exempted = !isBlockedBy(dragModule, target);

        int x = ox - dragModule.getWidth();
        int w = (exempted) ? 8 : 0;
        for (int i = 0; i <= w; ++i) {
            if (!isAreaFree(x, oy + i, dragModule.getWidth(), dragModule.getHeight())) {
                dragModule.setX(x);
                dragModule.setY(oy + i);
                break;
            }
        }
    }

    /**
     * Walks destin's input names in order and stops at the first name with a connected input. The
     * answer is whether that input's source lies inside incoming. Names with no connected input
     * are skipped, and false results when none is connected.
     */
    private boolean isBlockedBy(GridModule incoming, GridModule destin)
    {
        for (String source : (List<String>) ModuleWiring.inputNames(destin, false)) {
            Optional port = destin.inputs()
                .filter(s -> s.getKey().equals(source) && s.getSource() != null)
                .map(SourceLink::getSource)
                .findFirst();
            if (port.isPresent()) {
                return ((OutputPort) port.get()).isInside(incoming);
            }
        }
        return false;
    }

    /**
     * Rewiring is skipped only when inPort is set and other is already connected to target.
     * Otherwise other takes over target's matching inputs and feeds target. Placement beside
     * target happens in both cases.
     */
    public void insertModuleBefore(GridModule target, GridModule other, boolean inPort)
    {
        assert Asserts.check(getBatchDepth() == 0);
        beginUndoable("Insert " + other.getName() + " module before " + target.getName());
        addChild(other);

        boolean link = true;
        if (!inPort || !ModuleWiring.isConnected(other, target)) {
            link = false;
            transferInputs(target, other, false);
            ModuleWiring.chain(other, target);
        }
        placeModuleAt(target, other);
        ModuleLayout.resolveOverlap(new ArrayList(getModules()), other);
        onModified();
    }

    /**
     * With an id, the registered file's path is appended to a copy of the names. The identity test
     * paths != name then tells the callback whether that extra path is present. A failed lookup
     * prints the trace and keeps the names as given.
     */
    @Override
    public void addSourceDevice(NamedModule module, DeviceSlot slot, String[] name, int x, int y, UUID id)
    {
        String[] paths = name;
        if (id != null) {
            try {
                File file = UndoRegistry.fileFor(id);
                paths = Arrays.copyOf(name, name.length + 1);
                paths[name.length] = file.getAbsolutePath();
            } catch (DeviceNotFoundException e) {
                e.printStackTrace();
            }
        }
        resolvePaths(paths, new AddSourceCallback(this, slot, (paths != name), module, x, y));
    }

    /**
     * Once inserted is connected into target's port, the callback feeds inserted from whatever
     * output the input had before, if any. Placement goes through moveModuleTo relative to target.
     */
    public void insertModuleOnInport(GridModule target, InputPort port, GridModule inserted,
        int ox, int oy)
    {
        assert Asserts.check(getBatchDepth() == 0);
        beginUndoable("Insert " + target.getName() + " module on inport");

        addChild(inserted);

        ModuleWiring.connectToInput(inserted, target, port.getKey(), (source, output, dest, input) -> {
            OutputPort previous = input.getSource();
            if (previous != null) {
                ModuleWiring.connectFromOutput((GridModule) previous.findParent(GridModule.class),
                    previous.getKey(), source, null);
            }
        });

        moveModuleTo(target, inserted, ox, oy);
        ModuleLayout.resolveOverlap(new ArrayList(getModules()), inserted);
        onModified();
    }

    public void insertModuleOnOutport(GridModule original, OutputPort outputPort, GridModule inserted, int x,
        int y)
    {
        assert Asserts.check(getBatchDepth() == 0);
        beginUndoable("Insert " + original.getName() + " module on outport");

        addChild(inserted);

        // Inputs that the chosen output fed are re-fed from inserted, and inserted takes
        // original's setting values.
        ModuleWiring.connectFromOutput(original, outputPort.getKey(), inserted, (source, output, target, input) -> {
            allInputs()
                .filter(port -> port.getSource() == output)
                .forEach(port -> ModuleWiring.connectToInput(
                    inserted, (GridModule) port.findParent(GridModule.class),
                    port.getKey(), null));
        });
        copySourceSettings(original, inserted);
        // The module lands exactly at x, y, with no free-space search.
        inserted.setX(x);
        inserted.setY(y);
        // Overlap is resolved around original, not the newly inserted module.
        ModuleLayout.resolveOverlap(new ArrayList(getModules()), original);
        onModified();
    }

    /**
     * With an id, the registered file is resolved and PortDropCallback places the result later.
     * Without one, the input is connected to the module directly, outside any undoable edit.
     */
    @Override
    public void moveOrDropModule(Connectable input, ParameterContainer module, UUID id, int x, int y)
    {
        if (id != null) {
            try {
                File file = UndoRegistry.fileFor(id);
                String[] t = { file.getAbsolutePath() };
                resolvePaths(t, new PortDropCallback(this, module, input, x, y));
            } catch (DeviceNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ModuleWiring.connect(input, module);
        }
    }

    /**
     * Queues a rename unless the queued command already renames the same module of this grid to an
     * equal name.
     */
    @Override
    public void setModuleName(NamedModule module, String name)
    {
        Project prj = getProject();
        CommandHolder t = prj.getQueuedCommand();
        if (t instanceof ModuleNameCommand) {
            ModuleNameCommand command = (ModuleNameCommand) t;

            if (command.getGrid() == this
                && command.getName().equals(name)
                && module == command.getModule()) {
                return;
            }
        }
        prj.queueCommand(new ModuleNameCommand(this, (GridModule) module, name));
    }

    /**
     * Queues the source change unless the queued command already sets the same source node,
     * compared by identity, for the same module.
     */
    public void setModuleSource(NamedModule module, GridModule node)
    {
        Project prj = getProject();
        CommandHolder t = prj.getQueuedCommand();
        if (t instanceof ModuleSourceCommand) {
            ModuleSourceCommand command = (ModuleSourceCommand) t;

            if (command.getGrid() == this
                && command.getSource() == node
                && module == command.getModule()) {
                return;
            }
        }
        prj.queueCommand(new ModuleSourceCommand(this, (GridModule) module, node));
    }

    /**
     * Converts the module to the module that the device file at path holds: the file's module takes
     * the module's place in the grid, and onConverted is handed the new module. A file that cannot be
     * read, or that holds no module, leaves the grid as it is and onConverted is not called.
     */
    public void setModuleSource(unnamed.ModulePath module, String path, Consumer<unnamed.ModulePath> onConverted)
    {
        // The stream is closed by try-with-resources before any conversion. A root that is neither
        // a module nor a converted preset, or any exception while reading, returns with the grid
        // unchanged.
        final GridModule target;
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            final Object root = com.drarovan.flt.file.format.DocumentObjects.toObject(
                com.drarovan.flt.file.format.FloatFileFormat.getInstance().readDocument(in, null));
            if (root instanceof GridModule) {
                target = (GridModule) root;
            } else if (root instanceof ConvertedModulePreset) {
                target = GridModule.read((ConvertedModulePreset) root, null);
            } else {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // Runs outside the try block, so failures during conversion reach the caller instead of
        // being swallowed.
        convertModule((GridModule) module, target);
        onConverted.accept(target);
    }

    /**
     * Preconditions: the module being replaced is a child of this grid, and the replacement has no
     * parent. ConvertModuleAction does the rerouting.
     */
    private void convertModule(GridModule inModule, GridModule target)
    {
        assert Asserts.check(inModule != null);
        assert Asserts.check(inModule.getParent() == this);
        assert Asserts.check(target != null);
        assert Asserts.check(target.getParent() == null);

        ConvertModuleAction reroute = new ConvertModuleAction();
        reroute.run(inModule, target, null);
    }

    /**
     * The coordinates compared here are the queued command's deltas, so destX and destY act as
     * offsets. A request equal to the queued one queues nothing.
     */
    void shiftModules(GridModule reference, Collection modules, int destX, int destY)
    {
        Project prj = getProject();
        CommandHolder t = prj.getQueuedCommand();
        if (t instanceof MoveModulesCommand) {
            MoveModulesCommand command = (MoveModulesCommand) t;

            if (command.getGrid() == this
                && command.getDeltaX() == destX
                && command.getDeltaY() == destY
                && command.getModules().equals(modules)) {
                return;
            }
        }
        prj.queueCommand(new MoveModulesCommand(this, destX, destY, reference, modules));
    }

    /**
     * Preconditions: the reference and the modules belong to this grid, and the move is not zero.
     * The modules are shifted at once, overlaps are resolved around them, and the whole move forms
     * one undoable edit.
     */
    void moveModules(GridModule reference, Collection modules, int destX, int destY,
        ResultCallback callback)
    {
        assert Asserts.check(reference.getGrid() == this);
        assert Asserts.check(ClipRegion.commonGrid(modules) == this);
        assert Asserts.check(destX != 0 || destY != 0);

        beginUndoable("Move Modules");
        moveGroup(reference, modules, destX, destY, null);
        ModuleLayout.resolveOverlaps(new ArrayList(getModules()), modules);
        if (callback != null) {
            callback.onSuccess(new MasterDeviceEntry(this, reference, modules, ModuleResolver.IDENTITY));
        }
        onModified();
    }

    /**
     * Every module moves by the same delta. With a paste state, each module is detached first,
     * which also bypasses its wiring, and is then scheduled at its new cell instead of being moved
     * in place.
     */
    void moveGroup(GridModule ref, Collection modules, int moveX,
        int moveY, MoveModulesCommand pasteState)
    {
        assert Asserts.check(getBatchDepth() == 0);

        for (Object o : modules) {
            GridModule m = (GridModule) o;

            int x = m.getX() + moveX;
            int y = m.getY() + moveY;
            if (pasteState == null) {
                m.setX(x);
                m.setY(y);
            } else {
                detachChild(m);
                schedule(PendingPlacement.of(m, x, y));
            }
        }
    }

    /**
     * Queues a SelectionCommand unless the queued one has the same grid, reference, mirror flag
     * and an equal module collection.
     */
    public void setSelection(GridModule reference, Collection modules, boolean mirror)
    {
        Project prj = getProject();
        CommandHolder t = prj.getQueuedCommand();
        if (t instanceof SelectionCommand) {
            SelectionCommand command = (SelectionCommand) t;
            if (command.getGrid() == this
                && command.getReference() == reference
                && command.isMirror() == mirror
                && command.getModules().equals(modules)) {
                return;
            }
        }
        prj.queueCommand(new SelectionCommand(this, reference, modules, mirror));
    }

    /**
     * Queues a cross-grid transfer unless the queued one matches the target cell, the modules and
     * the source grid.
     */
    void recordCrossGridMove(ModuleGrid source, GridModule reference, Collection modules,
        int x, int y, boolean copy)
    {
        Project prj = getProject();
        CommandHolder t = prj.getQueuedCommand();
        if (t instanceof TransferModulesCommand) {
            TransferModulesCommand command = (TransferModulesCommand) t;

            if (command.getGrid() == this
                && command.getX() == x
                && command.getY() == y
                && command.getModules().equals(modules)
                && source == command.getSourceGrid()) {
                return;
            }
        }
        prj.queueCommand(new TransferModulesCommand(this, x, y, source,
            reference, modules));
    }

    /**
     * Preconditions: a plain move comes from another grid, and a source in another project is
     * accepted only as a copy. The edit label comes from describeCopyMove.
     */
    void moveModulesToGrid(ModuleGrid source, GridModule reference, Collection modules,
        int x, int y, boolean copy, ResultCallback callback)
    {
        assert Asserts.check(source != null);
        assert Asserts.check(!copy ? source != this : true);
        assert Asserts.check(!modules.isEmpty());
        assert Asserts.check(ClipRegion.commonGrid(modules) == source);
        assert Asserts.check(modules.contains(reference));
        assert Asserts.check(source.getProject() != getProject() ? copy : true);

        int dx = x - reference.getX();
        int dy = y - reference.getY();

        beginUndoable(describeCopyMove(source, modules, copy));
        doMoveModulesToGrid(source, reference, modules, x, y, copy, callback, null);
        onModified();
    }

    /**
     * Each module keeps its offset from the reference. For example, a reference at 3, 1 sent to 5,
     * 4 gives a shift of 2, 3, so a module at 4, 1 lands at 6, 4. A paste state never comes with a
     * callback or a copy, and it only schedules placements.
     */
    void doMoveModulesToGrid(ModuleGrid source, GridModule reference, Collection modules,
        int x, int y, boolean copy, ResultCallback callback, TransferModulesCommand pasteState)
    {
        assert Asserts.check(source != null);
        assert Asserts.check(!modules.isEmpty());
        assert Asserts.check(ClipRegion.commonGrid(modules) == source);
        assert Asserts.check(modules.contains(reference));
        assert Asserts.check(source.getProject() != getProject() ? copy : true);
        assert Asserts.check(pasteState != null ? callback == null : true);
        assert Asserts.check(pasteState != null ? !copy : true);

        int diffX = x - reference.getX();
        int diffY = y - reference.getY();

        Track2 track = getTrack();
        DeviceLinker el = null;
        ModuleCopier designSurfacePaste = null;

        Map<GridModule, GridModule> moduleMap = (copy) ? new HashMap<>() : null;

        // Helpers exist only when the grid has a track and modules are placed now. Moves use a
        // DeviceLinker built before any module changes grid. Copies use a ModuleCopier.
        if (track != null && pasteState == null) {
            if (!copy) {
                el = new DeviceLinker(this, modules);
            } else {
                designSurfacePaste = new ModuleCopier(this, true);
            }
        }

        // Maps each output port of a copied module to the matching port of its copy
        HashMap<OutputPort, OutputPort> portMap = (copy) ? new HashMap<>() : null;
        for (Object o : modules) {
            GridModule moved = (GridModule) o;
            GridModule placed;
            int finalX = moved.getX() + diffX;
            int finalY = moved.getY() + diffY;
            if (pasteState == null) {
                if (copy) {
                    // Without a ModuleCopier, when there is no track, copies come from duplicate.
                    placed = (designSurfacePaste != null)
                        ? (GridModule) designSurfacePaste.copy(moved) : moved.duplicate();
                    placed.attachTo(this);

                    // Each original output is matched to the port at the same relative path in the
                    // copy. A path that cannot be resolved prints its trace and leaves that port
                    // unmapped.
                    com.drarovan.ramona.core.ObjectTree.visitDescendants(moved, OutputPort.class, null, m -> {
                        OutputPort from = (OutputPort) m;
                        com.drarovan.ramona.path.ObjectPath path = from.pathFrom(moved);
                        OutputPort to;
                        try {
                            to = (OutputPort) path.resolve(placed, OutputPort.class);
                            portMap.put(from, to);
                        } catch (PathLookupException e) {
                            e.printStackTrace();
                        }
                    });
                    moduleMap.put(moved, placed);
                } else {
                    placed = moved;
                    // A moved module keeps its identity. The source grid is told of the change so
                    // it can drop links that now leave it.
                    placed.setGrid(this);
                    source.onChildChanged(moved, false);
                }
                placed.setX(finalX);
                placed.setY(finalY);
                addChild(placed);
            } else {
                schedule(PendingPlacement.of(moved, finalX, finalY));
            }
        }

        if (track != null && pasteState == null) {
            if (copy) {
                // Inputs of a copy that were fed by a copied output are reconnected to the
                // matching output of the copies, so links inside the copied group survive. This
                // happens only when the grid has a track.
                for (ChainItem object : moduleMap.values()) {
                    com.drarovan.ramona.core.ObjectTree.visitDescendants(object, InputPort.class, null, m -> {
                        InputPort port = (InputPort) m;
                        OutputPort output = port.getSource();
                        if (output != null) {
                            if (portMap.containsKey(output)) {
                                port.connect((Connectable) portMap.get(output));
                            }
                        }
                    });
                }
            }
            if (!copy) {
                // Runs after every module is placed here, so the links it restores see the final
                // parents.
                el.apply();
            }
            if (designSurfacePaste != null && copy) {
                designSurfacePaste.complete();
            }
        }
        if (pasteState == null) {
            // Overlaps are resolved around the copies when copies were made, and around the moved
            // modules otherwise.
            if (moduleMap != null && !moduleMap.isEmpty()) {
                ModuleLayout.resolveOverlaps(new ArrayList(getModules()), moduleMap.values());
            } else {
                ModuleLayout.resolveOverlaps(new ArrayList(getModules()), modules);
            }
            // Drops any input of this grid whose source is left outside it, such as a copy still
            // fed from the source grid.
            removeStaleConnections();
        }

        if (callback != null) {
            // Copies report through a mapping from each original to its copy. Moves use the
            // identity resolver.
            ModuleResolver post = (copy) ? new ModuleMapping(moduleMap) : ModuleResolver.IDENTITY;
            callback.onSuccess(new MasterDeviceEntry(this, reference, modules, post));
        }
    }

    private void disconnectInputs(GridModule module)
    {
        // Clears every input port anywhere below the module. Ports elsewhere that the module's
        // outputs feed are left as they are.
        com.drarovan.ramona.core.ObjectTree.findDescendants(module, InputPort.class, null)
            .forEach(port -> {
                port.connect((Connectable) null);
            });
    }

    private void removeStaleConnections()
    {
        // Must run inside an undoable edit. Every input below the grid whose source output is not
        // inside this grid is disconnected.
        assert Asserts.verify(com.drarovan.ramona.undo.UndoManager.isActive(this));
        com.drarovan.ramona.core.ObjectTree.findDescendants(this, InputPort.class,
            null).forEach(port -> {
                OutputPort output = port.getSource();
                if (output != null) {
                    if (!output.isInside(this)) {
                        port.connect((Connectable) null);
                    }
                }
            });
    }

    private String describeCopyMove(DeviceContainer src, Collection mods, boolean copy)
    {
        // Copies from the clipboard project read as pastes. For example, two modules give "Paste
        // Modules", and one module copied from a normal project gives "Copy Module".
        if (copy) {
            Project prj = src.getProject();
            assert Asserts.check(prj != null);
            if (prj != null && prj.isClipboard()) {
                return (1 == mods.size()) ? "Paste Module" : "Paste Modules";
            } else {
                return (1 == mods.size()) ? "Copy Module" : "Copy Modules";
            }
        }
        return (1 == mods.size()) ? "Move Module" : "Move Modules";
    }

    /**
     * Inputs move before outputs. fromRef forces disconnection of unmatched connections in both
     * steps.
     */
    public void transferConnections(GridModule source, GridModule target, boolean fromRef)
    {
        transferInputs(source, target, fromRef);
        transferOutputs(source, target, fromRef);
    }

    private void transferInputs(GridModule source, GridModule target, boolean alternative)
    {
        // Handles only the source's connected inputs. Every input of target with the same key
        // takes the same source. The one-element array lets the lambda record that a match
        // happened.
        source.inputs()
            .filter(s -> s.getSource() != null)
            .forEach(s -> {
                boolean moved[] = { false };

                target.inputs()
                    .filter(r -> r.getKey().equals(s.getKey()))
                    .forEach(r -> {
                        moved[0] = true;
                        r.connect((Connectable) s.getSource());
                    });

                // The old input is cleared only if a same-key input on target took its source, or
                // when alternative forces it. Otherwise the connection stays on source.
                if (moved[0] || alternative) {
                    s.connect((Connectable) null);
                }
            });
    }

    private void transferOutputs(GridModule source, GridModule target, boolean a)
    {
        // Every input in the grid fed from inside source is redirected to the same-keyed output
        // of target.
        allInputs()
            .filter(s -> s.getSource() != null && s.getSource().isInside(source))
            .forEach(s -> {
                // Takes the first output of target, in target's order, whose key equals the old
                // source's key.
                OutputPort match = (OutputPort) target.outputs()
                    .filter(p -> p.getKey().equals(s.getSource().getKey()))
                    .findFirst()
                    .orElse(null);
                // With no output of the same key on target, the input keeps its source unless a
                // is true, in which case it is disconnected.
                if (match != null || a) {
                    s.connect((Connectable) match);
                }
            });
    }

    /**
     * After the base class detaches the module, inputs it fed are re-fed from its pass-through
     * source or disconnected.
     */
    @Override
    protected void detachChild(ChainItem child)
    {
        super.detachChild(child);

        bypassModule((GridModule) child, true);
    }

    // Reconnects the inputs fed by the module to whatever feeds the module itself
    private void bypassModule(GridModule picked, boolean alternative)
    {
        // For each input fed from inside picked, the matching pass-through input of picked is
        // found. The input takes that input's source when there is one. With alternative set it is
        // connected even when that source is null, which disconnects it. The pass-through inputs
        // used are cleared only after the stream ends, because clearing one earlier would make
        // later inputs that share it find no source. Each is kept once.
        Collection bad = new ArrayList();

        allInputs()
            .filter(s -> s.getSource() != null && s.getSource().isInside(picked))
            .forEach(s -> {

                InputPort match = findPassThroughInput(s, picked);
                OutputPort output = (match != null) ? match.getSource() : null;
                if (alternative || output != null) {
                    s.connect((Connectable) output);
                    if (match != null && !bad.contains(match)) {
                        bad.add(match);
                    }
                }
            });

        for (Object o : bad) {
            InputPort port = (InputPort) o;
            port.connect((Connectable) null);
        }
    }

    /**
     * Returns picked's input keyed by the first name from inputNames, whichever output fed the
     * given input. It returns null when the module has no input names. Both assertions require the
     * given input to be fed from inside the module.
     */
    private InputPort findPassThroughInput(ModuleInput dynamic, GridModule module)
    {
        OutputPort cast = dynamic.getSource();
        assert Asserts.verify(cast != null);
        assert Asserts.verify(cast.isInside(module));

        cast.getKey();

        Iterator iterator = ModuleWiring.inputNames(module, false).iterator();
        if (iterator.hasNext()) {
            String name = (String) iterator.next();
            InputPort match = (InputPort) module.inputs()
                .filter(r -> r.getKey().equals(name))
                .findFirst()
                .orElse(null);
            return match;
        } else {
            return null;
        }
    }

    private Stream<ModuleInput> allInputs()
    {
        // Yields the ModuleInput children of each module, in module order.
        return getModules().stream()
            .flatMap(ChainItem::children)
            .filter(ModuleInput.class::isInstance)
            .map(ModuleInput.class::cast);
    }

    @Override
    public ChainItem moduleAt(int px, int py)
    {
        // Ranges are half open, and the first module in list order wins where modules overlap. For
        // example, a module at 2, 1 of size 3 by 2 covers columns 2 to 4 and rows 1 to 2, so the
        // point 5, 1 misses it.
        for (GridModule module : (List<GridModule>) getModules()) {
            int x = module.getX();
            int y = module.getY();
            int w = module.getWidth();
            int h = module.getHeight();
            if (px >= x && px < (x + w)
                && py >= y && py < (y + h)) {
                return module;
            }
        }
        return null;
    }

    @Override
    public void advanceCursor(IntPoint point)
    {
        // Moves the given point in place to the next column and back to row 0.
        point.set(point.getX() + 1, 0);
    }

    /*
     * Undo
     */

    @Override
    public void beginUndoable(String name)
    {
        // Verifies that an edit is now recording, then remembers its transaction for later module
        // resizes.
        startUndoable(name);
        assert Asserts.verify(com.drarovan.ramona.undo.UndoManager.forObject(
            (com.drarovan.ramona.core.Model) this).isRecording());
        captureUndoTransaction();
    }

    public void captureUndoTransaction()
    {
        pendingUndo = com.drarovan.ramona.undo.UndoManager.forObject(
            (com.drarovan.ramona.core.Model) this).currentTransaction();
    }

    @Override
    public void onModified()
    {
        // Closes the edit opened by beginUndoable, so the two calls are paired.
        endUndoable();
    }

    @Override
    protected void onPropertyChanged(Object r, Object s, com.drarovan.ramona.core.Node source)
    {
        super.onPropertyChanged(r, s, source);
        // Compared by identity, so only the shared marker object triggers a layout refresh.
        if (r == changeMarker) {
            refreshLayout();
        }
    }

    private void refreshLayout()
    {
        updateBounds();
        invalidate();
    }

    private void updateBounds()
    {
        // Unites all module bounds. The minimum column and row take the union's left and top, and
        // the maximum ones take right and bottom less one. An empty grid collapses to the single
        // cell 0, 0.
        Optional reduce = getModules().stream()
            .map(GridModule::getBounds)
            .reduce(IntRect::union);
        if (reduce.isPresent()) {
            IntRect bounds = (IntRect) reduce.get();
            setMinColumn(bounds.getLeft());
            setMinRow(bounds.getTop());
            setMaxColumn(bounds.getRight() - 1);
            setMaxRow(bounds.getBottom() - 1);
        } else {
            setMinColumn(0);
            setMinRow(0);
            setMaxColumn(0);
            setMaxRow(0);
        }
    }

    @Override
    public LabelValue createLabel()
    {
        return new TextLabel("Modules");
    }

    protected GridModule createNewModule()
    {
        return GridModule.create("New Module");
    }

    public void resetAll()
    {
        // Resets every module input of the grid.
        allInputs().forEach(PortBase::reset);
    }

    /**
     * Inside a running edit, the overlap fix simply joins that edit. Otherwise the transaction
     * remembered from the last beginUndoable is reopened and closed again when it reports not
     * closed. Failing that, a new "Resize module" edit wraps the change.
     */
    public void onModuleResized(GridModule module)
    {
        com.drarovan.ramona.undo.Transaction undo = (pendingUndo != null && !pendingUndo.isClosed()) ? pendingUndo
            : null;

        boolean recording;
        recording = com.drarovan.ramona.undo.UndoManager.forObject(
            (com.drarovan.ramona.core.Model) this).isRecording();
        if (!recording) {
            if (undo != null) {
                undo.reopen();
            } else {
                beginUndoable("Resize module");
            }
        }
        ModuleLayout.resolveOverlap(new ArrayList(getModules()), module);
        if (!recording) {
            if (undo != null) {
                undo.close();
            } else {
                onModified();
            }
        }
    }

    @Override
    protected ChainItem createDefaultChild()
    {
        // A default child is a fresh module named "New Module".
        return createNewModule();
    }

    @Override
    public DocumentInsertionPoint getInsertionPoint(int x, int y, unnamed.ClipItem selection)
    {
        return createInsertionPoint(x, y, selection);
    }

    @Override
    protected ChainItem readChild(NodeReader helper, ReadContext model)
        throws InvalidDocumentException
    {
        return readModule(helper, model);
    }

    @Override
    public DocumentNode createChildNode(PresetRef preset)
    {
        return createNode(preset);
    }

    @Override
    protected GridLayout createLayoutModel()
    {
        return createLayout();
    }

    /**
     * Completes a move of modules: the grid's bounds follow the moved modules and the move's
     * undoable edit is closed.
     */
    public void commitMove(List movedModules)
    {
        assert Asserts.verify(movedModules != null);
        // The list is only checked for null. The bounds are recomputed and the edit opened for the
        // move is closed.
        refreshLayout();
        endUndoable();
    }

    /** Brings the modules up to date after their types (names loaded for presets) changed. */
    public void refreshTypes()
    {
        refreshChildren();
    }

    /** Applies the pending changes to the grid's bounds and layout. */
    public void flushChanges()
    {
        refreshLayout();
    }

    /** The project document the grid belongs to, as its insertion points report it. */
    public Project getDocument()
    {
        return getProject();
    }

    /** The grid as its view lays it out: the item insertions into the grid's view refer to. */
    public ModuleGridLayout getLayout()
    {
        return new ModuleGridLayout(this);
    }

    /** The built-in device the grid belongs to: its nearest native device ancestor, or null. */
    public NativeDeviceNode getObject()
    {
        return (NativeDeviceNode) findAncestor(NativeDeviceNode.class);
    }

    /** What the grid's modules take their source from: the device that holds the grid. */
    @Override
    public Object getSourceObject()
    {
        return getOwnerDevice();
    }

    /** Loads the modules of the named files and places them on the grid from the given cell on. */
    public void insertAt(String[] names, int x, int y)
    {
        // Passes no callback, so nothing is told once the placement finishes.
        resolvePathsAt(names, x, y, null);
    }

    /** As {@link #insertAt(String[], int, int)}, telling the completion once the modules are placed. */
    public void insertAt(String[] names, int x, int y, unnamed.Completion completion)
    {
        resolvePathsAt(names, x, y, completion);
    }

    /**
     * Loads the modules of the named files and chains them, in order, after the target module,
     * telling the completion when done or failed.
     */
    public void insertAfter(unnamed.ModuleTarget target, String[] names, unnamed.Completion completion)
    {
        // A failed resolve inserts nothing. Each loaded module is chained after the one before it,
        // so names A and B after T give T, A, B. Each insertion is a separate undoable edit.
        resolvePaths(names, result -> {
            if (result.isFailed()) {
                completion.onError(new Exception("Could not load modules"));
                return;
            }
            GridModule previous = (GridModule) target;
            for (Object value : result.getValues()) {
                insertModuleAfter(previous, (GridModule) value);
                previous = (GridModule) value;
            }
            completion.onComplete();
        });
    }

    /**
     * Loads the modules of the named files and chains them, in order, before the target module,
     * telling the completion when done or failed.
     */
    public void insertBefore(unnamed.ModuleTarget target, String[] names, unnamed.Completion completion)
    {
        // Each module goes in directly before target and takes target's inputs. A first gives A,
        // T, and B then takes A's link into T, giving A, B, T. So the names keep their order.
        resolvePaths(names, result -> {
            if (result.isFailed()) {
                completion.onError(new Exception("Could not load modules"));
                return;
            }
            for (Object value : result.getValues()) {
                insertModuleBefore((GridModule) target, (GridModule) value, false);
            }
            completion.onComplete();
        });
    }

    /**
     * Loads the modules of the named files and inserts each on the given port of the target module,
     * at the given cell, telling the completion when done or failed. The port id names the port's
     * own preset, which the loaded modules replace.
     */
    public void insertForPort(unnamed.ModuleTarget target, unnamed.ModulePort port, String[] names, int x, int y, UUID portId, unnamed.Completion completion)
    {
        // Every loaded module is inserted on the same port at the same cell. Ports that are
        // neither input nor output ports are skipped.
        resolvePaths(names, result -> {
            if (result.isFailed()) {
                completion.onError(new Exception("Could not load modules"));
                return;
            }
            for (Object value : result.getValues()) {
                if (port instanceof InputPort) {
                    insertModuleOnInport((GridModule) target, (InputPort) port, (GridModule) value, x, y);
                } else if (port instanceof OutputPort) {
                    insertModuleOnOutport((GridModule) target, (OutputPort) port, (GridModule) value, x, y);
                }
            }
            completion.onComplete();
        });
    }

    /** Replaces the target module by the module of the named file, which takes its cell and connections. */
    public void insertText(unnamed.ModuleTarget target, String text)
    {
        insertText(target, text, null);
    }

    /** As {@link #insertText(unnamed.ModuleTarget, String)}, telling the completion when done or failed. */
    public void insertText(unnamed.ModuleTarget target, String text, unnamed.Completion completion)
    {
        resolvePaths(new String[] { text }, result -> {
            // An empty result counts as a failure. Only the first resolved module is used.
            if (result.isFailed() || result.getValues().isEmpty()) {
                if (completion != null) {
                    completion.onError(new Exception("Could not load module"));
                }
                return;
            }
            GridModule old = (GridModule) target;
            GridModule module = (GridModule) result.getValues().get(0);
            // The new module takes the old one's cell and connections before the old one is
            // removed, since removal clears the old module's inputs.
            beginUndoable("Replace " + old.getName() + " module");
            module.setX(old.getX());
            module.setY(old.getY());
            addChild(module);
            transferConnections(old, module, false);
            removeChild(old);
            onModified();
            if (completion != null) {
                completion.onComplete();
            }
        });
    }

    /** The insert action that drops the selected modules at the insertion point (see {@link #prepareInsert}). */
    public TrackHeader createInsertAction(ModuleInsertionSelection selection, ModuleGridInsertionPoint point, HeaderContext context)
    {
        // Delegates to prepareInsert, so a null action means the insert is refused.
        return prepareInsert(selection, point, context);
    }

    /** Adds a module node (one of this grid's modules) to the grid at the place it holds. */
    public void addModule(ModuleNode module)
    {
        // The module keeps the cell it already holds.
        addChild((GridModule) module);
    }

    /** Places a module node next to another, as {@link #placeModuleAt(GridModule, GridModule)}. */
    public void placeModuleAt(ModuleNode target, ModuleNode dragModule)
    {
        placeModuleAt((GridModule) target, (GridModule) dragModule);
    }

    /** The accessor a module move uses to take a module out of its signal path (see bypassModule). */
    static void access$1600(ModuleGrid grid, ModuleNode module, boolean alternative)
    {
        // Forwards to bypassModule on the cast module.
        grid.bypassModule((GridModule) module, alternative);
    }
}
