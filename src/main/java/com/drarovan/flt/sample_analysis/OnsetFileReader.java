/*
 * Parses a text file of onsets, one "time,intensity" or "time:intensity" pair per line, into an
 * OnsetList in file order. Blank lines are skipped; a malformed line, an out-of-order time or a
 * parse error ends the read with an IOException, so either the whole file loads or nothing does.
 */
package com.drarovan.flt.sample_analysis;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ByteEncoder;
import unnamed.SampleAnalysisFlags;
import unnamed.ValueParseException;

/**
 * Reader for onset file format.
 */
public class OnsetFileReader {

    public static OnsetList readOnsets(File onsetFile) throws IOException {
        assert SampleAnalysisFlags.check(onsetFile != null);
        ArrayList<Onset> onsets = new ArrayList<Onset>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(onsetFile));
            try {
                String line;
                // Starting at -1 lets a first time of 0 pass the strictly increasing check.
                double last = -1;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        // Exactly two fields are required: "1.5:0.8" and "1.5, 0.8" pass, while
                        // "1.5,0.8,2" or a line of only spaces (one field) throws.
                        String[] parts = line.split("[,:]");
                        if (parts.length != 2) {
                            throw new IOException("Time and intensity not found");
                        }
                        String timeStr = parts[0].trim();
                        if (timeStr.isEmpty()) {
                            throw new IOException("Empty sample time string");
                        }
                        // Negative times are clamped to 0 before the order check, so the lines
                        // "-1,0.2" then "-0.5,0.3" both become 0 and the second one throws.
                        double time = Math.max(0, ByteEncoder.parseDouble(timeStr));
                        if (time <= last) {
                            throw new IOException("Sample time is less than previous sample when loading onset file: " + onsetFile);
                        }
                        String intensityStr = parts[1].trim();
                        if (intensityStr.isEmpty()) {
                            throw new IOException("Empty intensity string");
                        }
                        double intensity = ByteEncoder.parseDouble(intensityStr);

                        if (time > last) {
                            last = time;
                            assert SampleAnalysisFlags.check(onsets.isEmpty() || time > onsets.get(onsets.size() - 1).getTime());
                            onsets.add(new Onset(time, intensity));
                        }
                    }
                }
            } finally {
                reader.close();
            }
        } catch (ValueParseException e) {
            throw new IOException(e);
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
        return new OnsetList(onsets);
    }

}
