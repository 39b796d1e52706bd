/*
 * Reads a sequence of files as one InputStream. At most one file stream is open at a time, and the
 * next one opens when the current one reaches end of data. The constructor opens the first file
 * straight away, so a missing first file fails during construction. A null inputStream marks the
 * end of the sequence.
 */
package oblanex;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream extends InputStream {
    public final Enumeration<File> files;

    @Nullable
    public InputStream inputStream;

    public ConcatenatedFileInputStream(Enumeration<File> enumeration) throws IOException {
        this.files = enumeration;
        nextFile();
    }

    /**
     * Closes the current stream before opening the next file; once the enumeration is empty the
     * field becomes null, and both read methods then return -1.
     */
    public final void nextFile() throws IOException {
        InputStream inputStream = this.inputStream;
        if (inputStream != null) {
            inputStream.close();
        }
        this.inputStream = this.files.hasMoreElements() ? new FileInputStream(this.files.nextElement()) : null;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        super.close();
        InputStream inputStream = this.inputStream;
        if (inputStream != null) {
            inputStream.close();
            this.inputStream = null;
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        while (true) {
            InputStream inputStream = this.inputStream;
            if (inputStream == null) {
                return -1;
            }
            int read = inputStream.read();
            if (read != -1) {
                return read;
            }
            // Looping here skips past empty files, so a single call returns the first byte of the
            // next non-empty file.
            nextFile();
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Once the sequence is finished, -1 is returned before the arguments are checked.
        if (this.inputStream == null) {
            return -1;
        }
        Objects.requireNonNull(buffer);
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        do {
            // Each call returns bytes from one file only, so it may return fewer than length. Any
            // non-positive count moves to the next file.
            int read = this.inputStream.read(buffer, offset, length);
            if (read > 0) {
                return read;
            }
            nextFile();
        } while (this.inputStream != null);
        return -1;
    }
}
