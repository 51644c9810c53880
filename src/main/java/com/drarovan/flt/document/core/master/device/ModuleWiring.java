package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.Connectable;

/**
 * Connects the ports of grid modules: an input is fed from one output, and an output may feed
 * any number of inputs.
 */
public final class ModuleWiring {
    /**
     * Called with both ends of a link just before the link is made, while the input still has its
     * old source.
     */
    public interface Rewire {
        void rewire(GridModule source, OutputPort output, GridModule target, InputPort input);
    }

    private ModuleWiring() {
    }

    /** The module's first output, or null. */
    public static OutputPort defaultOutput(final GridModule module) {
        return module.outputs().findFirst().orElse(null);
    }

    /** The module's first input port, or null. */
    public static InputPort defaultInput(final GridModule module) {
        return (InputPort) module.inputs().filter(InputPort.class::isInstance).findFirst().orElse(null);
    }

    /** Feeds target's first input from source's first output. */
    public static boolean chain(final GridModule source, final GridModule target) {
        final InputPort input = defaultInput(target);
        return input != null && connectToInput(source, target, input.getKey(), null);
    }

    /** Feeds the target, when it is an input, from the source; a null source disconnects it. */
    public static void connect(final Connectable source, final Object target) {
        if (target instanceof SourceLink) {
            ((SourceLink) target).connect(source);
        }
    }

    /** Feeds target's first input from the output of module with the given key. */
    public static boolean connectFromOutput(final GridModule module, final String outputKey, final GridModule target,
        final Rewire rewire)
    {
        final OutputPort output = module.outputs().filter(p -> p.getKey().equals(outputKey)).findFirst().orElse(null);
        final InputPort input = defaultInput(target);
        return link(module, output, target, input, rewire);
    }

    /** Feeds the input of target with the given key from source's first output. */
    public static boolean connectToInput(final GridModule source, final GridModule target, final String inputKey,
        final Rewire rewire)
    {
        final InputPort input = (InputPort) target.inputs()
            .filter(p -> p instanceof InputPort && p.getKey().equals(inputKey))
            .findFirst().orElse(null);
        return link(source, defaultOutput(source), target, input, rewire);
    }

    private static boolean link(final GridModule source, final OutputPort output, final GridModule target,
        final InputPort input, final Rewire rewire)
    {
        if (output == null || input == null) {
            return false;
        }
        if (rewire != null) {
            rewire.rewire(source, output, target, input);
        }
        input.connect(output);
        return true;
    }

    /** True when an input of target is fed from inside source. */
    public static boolean isConnected(final GridModule source, final GridModule target) {
        return target.inputs().anyMatch(i -> i.getSource() != null && i.getSource().isInside(source));
    }

    /** The keys of the module's inputs, in order; with connectedOnly, of those that are fed. */
    public static List inputNames(final GridModule module, final boolean connectedOnly) {
        return module.inputs()
            .filter(i -> !connectedOnly || i.getSource() != null)
            .map(ModuleInput::getKey)
            .collect(Collectors.toList());
    }

    /** The inputs of the module's grid that are fed from inside the module. */
    public static List collectLinks(final GridModule module) {
        final List links = new ArrayList();
        final ModuleGrid grid = module.getGrid();
        if (grid != null) {
            for (final Object o : grid.getModules()) {
                ((GridModule) o).inputs()
                    .filter(i -> i.getSource() != null && i.getSource().isInside(module))
                    .forEach(links::add);
            }
        }
        return links;
    }

    /** Feeds each of the links from the source; a source that is not an output disconnects them. */
    public static void restoreLinks(final Object source, final Collection links) {
        final Connectable output = source instanceof Connectable ? (Connectable) source : null;
        for (final Object link : links) {
            ((SourceLink) link).connect(output);
        }
    }
}
