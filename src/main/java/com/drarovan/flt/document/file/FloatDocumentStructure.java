/*
 * Keeps one shared document structure, built from the registry's float_document_structure class
 * and the shared structure file format. initialize must run exactly once, before any getInstance
 * call; the assertions check this order only when enabled, and neither method synchronizes.
 */
package com.drarovan.flt.document.file;

import com.drarovan.ramona.serial.DocumentStructure;

import unnamed.AssertUtil2;
import unnamed.ModuleClass;
import unnamed.ModuleRegistry;

public class FloatDocumentStructure extends DocumentStructure {
    private static FloatDocumentStructure instance;

    public static FloatDocumentStructure getInstance() {
        assert AssertUtil2.check(instance != null);

        return instance;
    }

    public static void initialize(ModuleRegistry registry) {
        assert AssertUtil2.check(instance == null);

        instance = new FloatDocumentStructure(registry.getClassByName("float_document_structure.float_document_structure"));
    }

    protected FloatDocumentStructure(ModuleClass modulRegistry) {
        super(FloatDocumentStructureFileFormat.initConverters(), modulRegistry);
    }
}
