package com.drarovan.ramona.protocol;

/**
 * The checks of the generated protocol descriptors; they report through the protocol module's
 * "ramona-code-gen" flag and hand the condition back, so the enclosing assert fails with it.
 */
public final class CodeGenAssertions {

    private CodeGenAssertions() {
    }

    public static boolean isCodeGenAvailable(boolean condition) {
        return RamonaProtocolModule.isCodeGenAvailable(condition);
    }

    public static boolean isCodeGenEnabled(boolean condition) {
        return RamonaProtocolModule.isCodeGenAvailable(condition);
    }
}
