/*
 * Maps each NoteLayout ordinal to a case number: PIANO 1, ISO_OCTAVES 2, ISO_FOURTH 3, DRUM 4, and
 * 0 for any other constant. Each entry is guarded, so a constant absent at run time leaves its
 * slot at 0.
 */
package unnamed;

class ModeSwitchMap
{
    static final int[] NOTE_LAYOUT = new int[NoteLayout.values().length];
    
    static {
        try {
            NOTE_LAYOUT[NoteLayout.PIANO.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            NOTE_LAYOUT[NoteLayout.ISO_OCTAVES.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            NOTE_LAYOUT[NoteLayout.ISO_FOURTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            NOTE_LAYOUT[NoteLayout.DRUM.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
    }
}
