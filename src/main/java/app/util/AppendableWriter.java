/*
 * Adapts any Appendable to the Writer API, so writer-based code can output into it, while flush
 * and close do nothing. Array writes reuse one CharSequenceBuffer that wraps the caller's array
 * without copying it.
 */
package app.util;

import java.io.IOException;
import java.io.Writer;

public final class AppendableWriter extends Writer {
    public final Appendable appendable;
    public final CharSequenceBuffer buffer = new CharSequenceBuffer();

    public AppendableWriter(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public void write(int c) throws IOException {
        appendable.append((char) c);
    }

    @Override
    public void write(char[] chars, int start, int length) throws IOException {
        buffer.chars = chars;
        // Appendable.append takes start and end, so the length turns into an end index: start 2
        // with length 3 appends chars 2 to 4.
        appendable.append(buffer, start, start + length);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    public static class CharSequenceBuffer implements CharSequence {
        public char[] chars;

        @Override
        public char charAt(int index) {
            return chars[index];
        }

        @Override
        public int length() {
            // Reports the whole array's length, because offsets are passed through unchanged.
            return chars.length;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new String(chars, start, end - start);
        }
    }
}
