/*
 * A checked exception that carries the note clip event a test was handling, together with the
 * failure message.
 */
package com.drarovan.flt.app.testing;

public class AudioNoteClipTestException extends Exception {
    private final TestAudioNoteClipEvent event;

    public AudioNoteClipTestException(TestAudioNoteClipEvent event, String message) {
        super(message);
        this.event = event;
    }

    public TestAudioNoteClipEvent getEvent() {
        return event;
    }
}
