package com.drarovan.extension;

/**
 * Defines an extension of the application: its id and name, and the version of the extension API
 * it needs. Extensions in jar files are found as services of this class.
 */
public class ExtensionDefinition {

    /**
     * The API version an extension needs unless it says otherwise.
     */
    public static final int DEFAULT_API_VERSION = 1;

    private final String id;
    private final String name;

    public ExtensionDefinition(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRequiredAPIVersion() {
        return DEFAULT_API_VERSION;
    }

    @Override
    public String toString() {
        return name;
    }
}
