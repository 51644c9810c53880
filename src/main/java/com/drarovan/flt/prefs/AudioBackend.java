package com.drarovan.flt.prefs;

/**
 * The driver model (backend) that the audio engine is told to use: the identifier it knows it by,
 * and the name shown to the user.
 */
public class AudioBackend {
    private final String identifier;
    private final String name;

    public AudioBackend(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }
}
