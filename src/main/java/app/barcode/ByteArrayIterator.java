/*
 * Walks a ByteString one byte at a time from index 0 up to its size, keeping the cursor in the
 * public position field.
 */
package app.barcode;

import com.google.protobuf.ByteString;

import java.util.NoSuchElementException;

public final class ByteArrayIterator implements ByteString.ByteIterator {
    public int position = 0;
    public final ByteString source;
    public final int size;

    public ByteArrayIterator(ByteString source) {
        this.source = source;
        // Size is read once, so the walk is bounded by the length at construction.
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int index = this.position;
        if (index < this.size) {
            this.position = index + 1;
            return this.source.byteAt(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Byte next() {
        return nextByte();
    }
}
