/*
 * Exception for a pitch name that could not be used; the string given to the constructor is its
 * only message argument, and callers also pass composed text such as letters followed by an
 * octave.
 */
package com.drarovan.base.sound;

import unnamed.ParameterizedException;

public class InvalidMIDIPitchNameException extends ParameterizedException {
    
    private final String pitchName;
    
    public InvalidMIDIPitchNameException(String pitchName) {
        this.pitchName = pitchName;
    }
    
    
    @Override
    protected Object[] getMessageArguments() {
        return new String[]{pitchName};
    }
    
}
