package com.drarovan.base.io;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the last lines of a text, each cut to a length; the oldest line goes when a line is added
 * to a full buffer.
 */
public class TextRingBuffer {

    private final int maxLines;
    private final int maxLineLength;
    private final Deque<String> lines = new ArrayDeque<>();

    public TextRingBuffer(int maxLines, int maxLineLength) {
        this.maxLines = maxLines;
        this.maxLineLength = maxLineLength;
    }

    public void addLine(String line) {
        if (lines.size() == maxLines)
            lines.removeFirst();
        lines.addLast(line.length() > maxLineLength ? line.substring(0, maxLineLength) : line);
    }

    public void clear() {
        lines.clear();
    }

    /**
     * The lines kept, each ended by a newline.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        for (String line : lines)
            sb.append(line).append('\n');
        return sb.toString();
    }
}
