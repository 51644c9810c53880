package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;


/**
 * Connects and disconnects the ports of modules in a module grid, by the ports' names.
 */
public final class ModuleLinks {

    private ModuleLinks() {
    }

    /**
     * Feeds the output port of the source module into the input port of the target module; false
     * when either port does not exist.
     */
    public static boolean connect(GridModule source, String sourcePort, GridModule target, String targetPort, Object context) {
        final OutputPort output = findPort((Group) source, OutputPort.class, sourcePort);
        final InputPort input = findPort((Group) target, InputPort.class, targetPort);
        if (output == null || input == null) {
            return false;
        }
        input.connect(output);
        return true;
    }

    /**
     * Disconnects the input port of the module; false when it does not exist.
     */
    public static boolean disconnect(GridModule module, String port) {
        final InputPort input = findPort((Group) module, InputPort.class, port);
        if (input == null) {
            return false;
        }
        input.connect(null);
        return true;
    }

    private static <T extends Group> T findPort(Group module, Class<T> type, String name) {
        final Object port = module.findMember(name);
        return type.isInstance(port) ? type.cast(port) : null;
    }
}
