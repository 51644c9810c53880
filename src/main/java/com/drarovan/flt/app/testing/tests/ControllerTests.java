/*
 * Builds a two-level tree of controller tests from the application's controller registry and runs
 * checks on each controller definition. The root node has neither a vendor nor a definition, and
 * it lists one child per distinct vendor, sorted by name. Each vendor node lists one child per
 * definition from that vendor. Only nodes that carry a definition stop listing children. The test
 * methods read mDefinition without a null check, so they are written for those leaf nodes.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.BuiltinExtensions;
import unnamed.CacheFile;
import unnamed.ControllerDefinition;
import unnamed.TestException;

public class ControllerTests extends DrarovanStudioTest {

    private String mVendor;
    private ControllerDefinition mDefinition;

    /**
     * Names each node from its most specific field. A leaf uses the definition's display name plus
     * its file name, or "(builtin)" when the definition has no file. A vendor node uses the vendor
     * string, and the root falls back to the inherited name.
     */
    @Override
    public String getTestName() {
        if (mDefinition != null) {
            final CacheFile f = mDefinition.getFile();
            if (f == null) {
                return validTestName(mDefinition.getDisplayName() + " (builtin)");
            }
            return validTestName(mDefinition.getDisplayName() + " (" + f.getName() + ")");
        }
        if (mVendor != null) {
            return mVendor;
        }
        return super.getTestName();
    }

    @TestOptions
    public void checkHelpFileExists() throws TestException {

        // A definition that declares a help file must resolve to a file that exists in the
        // application help folder. A definition without one fails only when it has no file and its
        // id differs from the BuiltinExtensions id.
        if (mDefinition.hasHelpFile()) {
            check("help file exists", mDefinition.findHelpFile(getApplication().getHelpFolder()).getHelpFile())
                    .exists();
        } else if (mDefinition.getFile() == null
                && !mDefinition.getId().equals(BuiltinExtensions.getInstance().getId())) {
            fail("No help exists for built-in extension");
        }
    }

    @TestOptions
    public void checkCanAutoDetectUsingMidiPortNames() {
        if (mDefinition.getVendor().equals("Generic")) {
            // Generic extensions are skipped
            return;
        }
        // Only definitions with at least one input or output must have discoverable names; a
        // definition with zero of both passes without a check.
        if (mDefinition.getInputCount() > 0 || mDefinition.getOutputCount() > 0) {
            check("Has discoverable driver name pairs", !mDefinition.getDiscoverableNames().isEmpty());
        }
    }

    /**
     * Leaf nodes, which carry a definition, have no children; root and vendor nodes expand.
     */
    @Override
    protected boolean hasChildrenPerTestMethod() {
        return mDefinition == null;
    }

    @Override
    protected void listChildrenPerTestMethod(Collection children) {
        final List<ControllerDefinition> definitions = get(() -> getApplication().getControllerRegistry())
                .getDefinitions();

        // At the root, vendors are collected without duplicates and then sorted. For example,
        // definitions from B, A, B yield [B, A] and then [A, B], so vendor children appear in
        // alphabetical order.
        if (mVendor == null) {
            final List<String> vendors = new ArrayList<>();
            for (final ControllerDefinition definition : definitions) {
                final String vendor = definition.getVendor();
                if (!vendors.contains(vendor)) {
                    vendors.add(vendor);
                }
            }
            Collections.sort(vendors);
            for (final String vendor : vendors) {
                final ControllerTests child = (ControllerTests) createChild();
                child.mVendor = vendor;
                children.add(child);
            }
        } else {
            // At a vendor node, each definition whose vendor equals this node's vendor becomes a
            // child, in registry order.
            for (final ControllerDefinition definition : definitions) {
                if (definition.getVendor().equals(mVendor)) {
                    final ControllerTests child = (ControllerTests) createChild();
                    child.mDefinition = definition;
                    children.add(child);
                }
            }
        }
    }
}
