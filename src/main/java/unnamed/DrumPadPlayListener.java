package unnamed;

class DrumPadPlayListener implements ButtonStateListener { 
    /** The owner. */
    final DrumPlayButton owner;

    DrumPadPlayListener(final DrumPlayButton owner) {
        this.owner = owner;
    }

    @Override
    public String getTooltip(final InputModifiers modifiers) {
        return AppContext.getText("mouse.drumpad.play.desc"); 
    }

    /** Starts the pad's note when the selection button goes down. */
    @Override
    public void onPress(final MouseButton button, final InputModifiers modifiers) {
        // Only the selection button plays the pad; all other buttons are ignored here and rejected
        // by handles.
        if (button.equals(MouseButton.SELECTION)) {
            final NestedDeviceChain context = owner.getContext();
            // The voice is looked up on every press from the owner's current context, so a changed
            // context is picked up.
            NoteVoice voice = context.lookup(NoteService.class).getVoice();
            // Press and release pass the same velocity mode, key and amount, so the noteOff
            // matches this noteOn.
            voice.noteOn(
                    VelocityConverter.DEFAULT,
                    context.getKey(),
                    0.8f);
        }
    }

    /** Stops the pad's note when the selection button goes up. */
    @Override
    public void onRelease(final MouseButton button, final InputModifiers modifiers) {
        // Must use the same button test as onPress, or a note could start without ever being
        // stopped.
        if (button.equals(MouseButton.SELECTION)) {
            final NestedDeviceChain context = owner.getContext();
            NoteVoice voice = context.lookup(NoteService.class).getVoice();
            voice.noteOff(
                    VelocityConverter.DEFAULT,
                    context.getKey(),
                    0.8f);
        }
    }

    @Override
    public boolean handles(final MouseButton button, final InputModifiers modifiers) {
        // Keeps the button filter in line with the press and release handlers.
        return button.equals(MouseButton.SELECTION);
    }
}
