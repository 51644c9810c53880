/*
 * Groups static helpers for two jobs: writing raw PCM sample data as a RIFF/WAVE file, and
 * converting between MIDI note numbers, pitch names, octaves and frequencies in 12-tone equal
 * temperament. WAV output passes from a file through a cache file to writeWavStream, which writes
 * a 44-byte little-endian header and then copies exactly dataSize bytes from the input. The pitch
 * methods share the sharpNames and flatNames tables, indexed by pitch class, and
 * referenceFrequency, the frequency of note 0; octaves are numbered so that note 0 falls in octave
 * -2. The rest are MIDI range checks, a tempo conversion and a 16-bit inversion.
 */
package com.drarovan.base.sound;

import static unnamed.SoundAssertions.checkSoundSecondary;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.drarovan.base.io.ByteOrderDataOutput;

import unnamed.ByteEncoder;
import unnamed.CacheFile;
import unnamed.ValueParseException;

public class MidiPitchConverter {

    public static void writeWavFile(File outputFile, int sampleRate, int numChannels,
            int bitsPerSample, InputStream input, long dataSize) throws IOException {
        final CacheFile cacheFile = CacheFile.fromFile(outputFile);
        writeWavToCacheFile(cacheFile, sampleRate, numChannels, bitsPerSample, input, dataSize);
    }
    /**
     * Owns the stream it opens: on an IOException while writing it closes the stream, dropping any
     * error from that close so the original exception is rethrown; on success the final close can
     * itself throw.
     */
    public static void writeWavToCacheFile(CacheFile output, int sampleRate, int numChannels,
            int bitsPerSample, InputStream input, long dataSize) throws IOException {
        final OutputStream outputStream = output.openOutputStream();
        try {
            writeWavStream(outputStream, sampleRate, numChannels, bitsPerSample, input, dataSize);
        } catch (IOException exception) {
            try {
                outputStream.close();
            } catch (IOException ex) {
                /* ignore */
            }
            throw exception;
        }
        outputStream.close();

    }

    /**
     * Closes input after a full copy but only flushes outputStream, so closing the output is left
     * to the caller.
     */
    public static void writeWavStream(final OutputStream outputStream, int sampleRate,
            int numChannels, int bitsPerSample, final InputStream input,
            final long dataSize) throws IOException {

        // RIFF chunks hold an even number of bytes, so an odd dataSize needs one trailing zero
        // byte; dataSize & 1 is 1 exactly when it is odd.
        int pad = (int) (dataSize & 1);

        // 36 counts the bytes after the RIFF size field other than samples and pad: 4 for WAVE, 8
        // + 16 for the fmt chunk, 8 for the data chunk header. For dataSize 1001, pad is 1 and
        // chunkSize is 1038.
        final long chunkSize = dataSize + 36 + pad;

        // The RIFF size field is an unsigned 32-bit value, so a negative result or anything above
        // 0xFFFFFFFF is rejected before any byte is written.
        if ((chunkSize < 0) || ((chunkSize & 0xffff_ffff_0000_0000L) != 0)) {
            throw new IOException("Invalid sample data size " + dataSize);
        }

        final ByteOrderDataOutput out =
                ByteOrderDataOutput.create(outputStream, ByteOrder.LITTLE_ENDIAN);
        out.writeInt32(fourCC("RIFF"));
        out.writeInt32((int) chunkSize);
        out.writeInt32(fourCC("WAVE"));
        out.writeInt32(fourCC("fmt "));
        final int subchunk1Size = 16;
        out.writeInt32(subchunk1Size);
        // Format code 1 is uncompressed PCM.
        final int audioFormat = 1;
        out.writeInt16((short) audioFormat);
        out.writeInt16((short) numChannels);
        out.writeInt32(sampleRate);
        // For 44100 Hz stereo 16-bit: byteRate is 44100 * 2 * 16 / 8 = 176400 and blockAlign is 2
        // * 16 / 8 = 4.
        int byteRate = sampleRate * numChannels * bitsPerSample / 8;
        out.writeInt32(byteRate);
        int blockAlign = numChannels * bitsPerSample / 8;
        out.writeInt16((short) blockAlign);
        out.writeInt16((short) bitsPerSample);
        out.writeInt32(fourCC("data"));
        // Unlike chunkSize, the data size field excludes the pad byte.
        out.writeInt32((int) (dataSize));
        // The buffer holds at most 1024 bytes and shrinks to dataSize for small inputs; with
        // dataSize 0 it is empty and the loop never runs.
        byte[] buf = new byte[(int) Math.min(1024, dataSize)];
        long remain = dataSize;
        while (remain > 0) {
            assert checkSoundSecondary(remain > 0);
            int maxRead = (int) Math.min(buf.length, remain);
            // A short read is accepted and the loop asks again; only end of stream before dataSize
            // bytes have arrived is an error.
            int read = input.read(buf, 0, maxRead);
            if (read < 0) {
                throw new EOFException();
            }
            out.write(buf, 0, read);
            remain -= read;
            assert checkSoundSecondary(remain >= 0);
        }
        assert checkSoundSecondary(remain == 0);
        // A failure to close the input does not affect data already written, so it is ignored.
        try {
            input.close();
        } catch (IOException ignored) {
            // ignore
        }
        // The pad byte follows the samples so the data chunk ends on an even boundary.
        if (pad > 0) {
            out.write((byte) 0);
        }
        out.flush();
    }

    /**
     * Puts the first character in the lowest byte, so writing the int little-endian emits the four
     * characters in their original order, e.g. "RIFF" as R, I, F, F.
     */
    private static int fourCC(String string) {
        assert checkSoundSecondary(string.length() == 4);
        return string.charAt(0) | string.charAt(1) << 8 | string.charAt(2) << 16 | string.charAt(3) << 24;
    }

    /**
     * Twelve names indexed by note number modulo 12; noteName, formatPitch and noteNumberFromName
     * read it.
     */
    private final static String[] sharpNames = {"", "", "", "",
            "", "", "", "", "", "",
            "", ""};
    /**
     * Alternative spellings for the same twelve indexes, matched only by noteNumberFromName.
     */
    private final static String[] flatNames = {"", "", "", "",
            "", "", "", "", "", "",
            "", ""};

    /**
     * Returns the shared array itself, so a change made through it is seen by every method here
     * that reads sharpNames.
     */
    public static String[] getSharpNames() {
        return sharpNames;
    }

    // Frequency of note number 0; note number 69 is 440 Hz
    public final static double referenceFrequency = 440.0 * Math.pow(2.0, -5.75);

    /**
     * Returns -1 as "0", 0 as "1" and so on.
     */
    public static String formatOctave(int octave) {
        return String.valueOf(octave + 1);
    }

    /**
     * Negative numbers mean no note. Note 69 gives index 69 % 12 = 9 and octave 69 / 12 - 2 = 3;
     * note 0 lands in octave -2.
     */
    public static String noteName(int i) {
        if (i < 0) {
            return "-";
        }
        final int noteIndex = i % 12;
        final int octave = i / 12 - 2;
        return sharpNames[noteIndex] + octave;
    }

    /**
     * Returns alphabetical letters from a pitch name
     */
    public static String getNoteLetters(String pitchName) {
        // Stops at the first digit or minus sign, since either starts the octave: "C#-1" gives
        // "C#", "Eb4" gives "Eb", and a name with neither is returned whole.
        for (int i = 0; i < pitchName.length(); i++) {
            final char character = pitchName.charAt(i);
            if (Character.isDigit(character) || character == '-') {
                return pitchName.substring(0, i);
            }
        }
        return pitchName;
    }

    /**
     * Returns the octave number from pitch name
     */
    public static int parseNoteNumber(String pitchName) throws InvalidMIDIPitchNameException {
        // The octave is everything from the first digit or minus sign to the end, so "C#-1" parses
        // "-1"; a name with neither, or a suffix that fails to parse, raises the exception with
        // the whole name.
        for (int i = 0; i < pitchName.length(); i++) {
            final char character = pitchName.charAt(i);
            if (Character.isDigit(character) || character == '-') {
                try {
                    return ByteEncoder.parseInt(pitchName.substring(i));
                } catch (ValueParseException pe) {
                    throw new InvalidMIDIPitchNameException(pitchName);
                }
            }
        }
        throw new InvalidMIDIPitchNameException(pitchName);
    }

    /**
     * Returns the note number of the first pitch name found in a string,
     * or -1 if there is none.
     */
    public static int findNoteNumber(String cleanName) {
        // Letters come from group 2 and the octave from group 3; a match rejected by parsing or by
        // noteNumberOf is skipped rather than ending the search, so the first accepted match wins.
        final Pattern pattern = Pattern.compile("");
        final Matcher matcher = pattern.matcher(cleanName);
        while (matcher.find()) {
            final String letters = matcher.group(2);
            final String number = matcher.group(3);
            try {
                return noteNumberOf(letters, ByteEncoder.parseInt(number));
            } catch (InvalidMIDIPitchNameException
                    | ValueParseException e) {
                /* ignore */
            }
        }
        return -1;
    }

    public static int noteNumberOf(final String letters, final int octave)
            throws InvalidMIDIPitchNameException {
        if (letters.length() < 1) {
            throw new InvalidMIDIPitchNameException(letters + octave);
        }
        // Upper-casing turns a flat written as lowercase b into 'B', which the accidental loop
        // tests for.
        final String lettersUpper = letters.toUpperCase();
        final char letter = lettersUpper.charAt(0);
        int result = -1;
        final char[] OCTAVE_LETTER = {};
        // The result is the matched letter's index plus (octave + 2) * 12, the same octave offset
        // as noteName, so octave 3 adds 60; zero entries never match.
        for (int k = 0; k < OCTAVE_LETTER.length; k++) {
            if (OCTAVE_LETTER[k] != 0 && letter == OCTAVE_LETTER[k]) {
                result = k + (octave + 2) * 12;
                break;
            }
        }
        if (result == -1) {
            throw new InvalidMIDIPitchNameException(letters + octave);
        }
        // Each later character moves one semitone, '#' up and 'B' down, so "C##" rises twice; any
        // other character is rejected, and the result is not clamped to 0 to 127.
        for (int k = 1; k < lettersUpper.length(); k++) {
            final char c = lettersUpper.charAt(k);
            if (c == '#') {
                result++;
            } else if (c == 'B') {
                result--;
            } else {
                throw new InvalidMIDIPitchNameException(
                        "unexpected character: " + c);
            }
        }
        return result;

    }

    /**
     * Returns note number from a pitch name. Throws if the pitch name is invalid.
     */
    public static int noteNumberFromName(String name) throws InvalidMIDIPitchNameException {
        final int octave = parseNoteNumber(name);
        final String alpha = getNoteLetters(name).toUpperCase();
        // At each index the sharp spelling is tried before the flat one; octave 3 turns index i
        // into i + 60.
        for (int i = 0; i < sharpNames.length; i++) {
            if (alpha.equals(sharpNames[i])) {
                final int result = i + (octave + 2) * 12;
                // With assertions enabled, checks that a sharp spelling survives a round trip
                // through noteName.
                assert checkSoundSecondary(noteName(result).equalsIgnoreCase(name));
                return result;
            } else if (alpha.equals(flatNames[i].toUpperCase())) {
                final int result = i + (octave + 2) * 12;
                // Flat matches at index 0 and 11 are moved up and down an octave respectively;
                // other flat matches use the plain formula.
                if (i == 0) {
                    return result + 12;
                } else if (i == 11) {
                    return result - 12;
                }
                return result;
            }
        }
        throw new InvalidMIDIPitchNameException(name);
    }

    /**
     * Convert the (probable) name of a note into a fundamental frequency in the
     * equal tempered scale. 12 tones per octave, with 440 Hz corresponding to
     * note number 69.
     */
    public static double noteFrequency(String name) throws InvalidMIDIPitchNameException {
        final int noteNumber = noteNumberFromName(name);
        // Dividing by 12. keeps the exponent fractional: note 69 gives referenceFrequency * 2^5.75
        // = 440 Hz and note 81 gives 880 Hz.
        return referenceFrequency * Math.pow(2.0, noteNumber / 12.);
    }

    /**
     * Parses the number that ends right before the last marker in a file name.
     * Returns -1 if there is none. Commas and dots in the value are handled
     * transparently.
     */
    public static double parseTrailingNumber(String sampleFilename) {
        sampleFilename = sampleFilename.toLowerCase();
        final int markerIndex = sampleFilename.lastIndexOf("");
        // A missing marker, or one at the very start, leaves no text for a number.
        if (markerIndex == -1 || markerIndex == 0) {
            return -1;
        }
        int end = markerIndex - 1;
        // One non-alphanumeric character just before the marker is skipped, e.g. the '-' in
        // "x_12,5-".
        if (!Character.isLetterOrDigit(sampleFilename.charAt(end))) {
            end -= 1;
        }
        if (end < 2) {
            return -1;
        }
        // Reverse search for the beginning of the number
        int start = end;
        // Walks left over digits, commas and dots; for "x_12,5-" the walk stops at '_', leaving
        // "12,5".
        for (int i = end; i >= 0; i--) {
            final char c = sampleFilename.charAt(i);
            if (Character.isDigit(c) || (c == ',') || (c == '.')) {
                start = i;
            } else {
                break;
            }
        }
        // A single matching character, or none, leaves end equal to start, so one-character
        // numbers also give -1.
        if (end <= start) {
            return -1;
        }
        String sub = sampleFilename.substring(start, end + 1);
        // Allow both comma and dot as decimal separator
        sub = sub.replace(",", ".");
        // "12,5" thus parses as 12.5, while text such as "1.2.3" fails and -1 is kept.
        double number = -1;
        try {
            number = Double.valueOf(sub);
        } catch (NumberFormatException ex) {
            // ignore
        }
        return number;
    }

    /*
     * Calculate the key from a frequency
     */
    public static double frequencyToKey(double frequency) {
        // Computes 12 * log2(f / referenceFrequency), the inverse of keyToFrequency: 440 Hz gives
        // 69 and 880 Hz gives 81; zero gives negative infinity and a negative frequency NaN.
        return 12.0 * (Math.log(frequency / referenceFrequency) * (1.0 / Math.log(2.0)));
    }

    /**
     * Calculate the frequency from a key
     */
    public static double keyToFrequency(double key) {
        // Fractional keys are allowed: 69.5 gives about 452.9 Hz, a quarter tone above 440.
        return referenceFrequency * Math.pow(2.0, key / 12.0);
    }

    /*
     * only formatpitch uses locales.
     * Returns pitch name for a frequency
     *
     */
    public static String formatPitch(double frequency) {
        // Rejecting frequencies below note 0 keeps the key non-negative, so the modulo below stays
        // within 0 to 11.
        if (frequency < referenceFrequency) {
            return "";
        }
        final double key = frequencyToKey(frequency);
        // The nearest semitone names the note and the remainder becomes cents from -50 to 50: 450
        // Hz has key about 69.39, giving note 69 (index 9, octave 3) and 39 cents, while 435 Hz
        // gives note 69 and -20 cents.
        final double roundedKey = Math.round(key);
        final int intRoundedKey = (int) roundedKey;
        final int octaveIndex = intRoundedKey % 12;
        final int octave = intRoundedKey / 12 - 2;
        final int MAX_CENTS = 100;
        final int cents = (int) Math.round((key - roundedKey) * MAX_CENTS);
        String result = sharpNames[octaveIndex] + octave;
        // The cents suffix appears only off the semitone; Locale.ENGLISH keeps number formatting
        // independent of the default locale.
        if (cents != 0) {
            result += String.format(Locale.ENGLISH, "",
                    Integer.valueOf(cents));
        }
        return result;
    }

    public static boolean isValidChannel(int channel) {
        // MIDI has 16 channels, numbered 0 to 15 here.
        return channel >= 0 && channel <= 15;
    }

    public static boolean isValidNote(int note) {
        return note >= 0 && note <= 127;
    }

    public static boolean isWithin119(int value) {
        return value >= 0 && value <= 119;
    }

    public static boolean isValidDataByte(int value) {
        // MIDI data bytes carry seven bits, hence 0 to 127.
        return value >= 0 && value <= 127;
    }

    public static boolean isValidVelocity(int value) {
        // Velocity 0 is excluded, since in MIDI a note-on with velocity 0 acts as a note-off.
        return value >= 1 && value <= 127;
    }

    public static double beatDurationMillis(double bpm) {
        // Zero or negative tempos become 1 BPM, avoiding a division by zero and giving 60000 ms;
        // 120 BPM gives 500 ms.
        bpm = bpm <= 0 ? 1 : bpm;
        return 60_000.0 / bpm;
    }

    public static int bitwiseInvert16(int value) {
        // Only the low 16 bits are kept, so the result is 0 to 65535: 0x00FF gives 0xFF00 and 0
        // gives 0xFFFF.
        return ~value & 0xFFFF;
    }
}
