package app.barcode;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends WifiConnectPageBinding {
    public int position = 0;
    public final ByteSequence source;
    public final int size;

    public ByteArrayIterator(ByteSequence source) {
        this.source = source;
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
}
