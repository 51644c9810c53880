package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The assertions read from the files the audio engine writes during a test: one assertion a line,
 * its name, expected value, actual value, tolerance and message separated by tabs.
 */
public class EngineAssertions {

    private final List<EngineAssertion> assertions = new ArrayList<>();

    /**
     * Adds the assertions of the file; a line that cannot be read fails the whole file.
     */
    public void parse(File file) throws IOException {
        final List<EngineAssertion> read = new ArrayList<>();
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line;
            int number = 0;
            while ((line = reader.readLine()) != null) {
                ++number;
                if (line.trim().isEmpty()) {
                    continue;
                }
                final String[] fields = line.split("\t", 5);
                if (fields.length < 4) {
                    throw new IOException(file + ":" + number + ": expected name, expected, actual and tolerance");
                }
                try {
                    read.add(new EngineAssertion(fields[0], Double.parseDouble(fields[1]), Double.parseDouble(fields[2]),
                        Double.parseDouble(fields[3]), fields.length > 4 ? fields[4] : ""));
                } catch (NumberFormatException e) {
                    throw new IOException(file + ":" + number + ": " + e.getMessage(), e);
                }
            }
        }
        assertions.addAll(read);
    }

    public List<EngineAssertion> getAssertions() {
        return assertions;
    }
}
