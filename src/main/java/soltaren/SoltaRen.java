package soltaren;

import java.nio.ByteBuffer;

public abstract class SoltaRen {
    protected ByteBuffer buffer;
    protected int position;
    private int vtableLength;
    private int vtableStart;
    TableDefaults defaults = TableDefaults.getInstance();

    protected int indirect(int i) {
        return i + this.buffer.getInt(i);
    }

    protected int getOffset(int byteOffset) {
        if (byteOffset < this.vtableLength) {
            return this.buffer.getShort(this.vtableStart + byteOffset);
        }
        return 0;
    }

    protected void init(int i, ByteBuffer buffer2) {
        this.buffer = buffer2;
        if (buffer2 != null) {
            this.position = i;
            int i2 = i - buffer2.getInt(i);
            this.vtableStart = i2;
            this.vtableLength = this.buffer.getShort(i2);
            return;
        }
        this.position = 0;
        this.vtableStart = 0;
        this.vtableLength = 0;
    }

    protected int vectorBase(int i) {
        int i2 = i + this.position;
        return i2 + this.buffer.getInt(i2) + 4;
    }

    protected int getIndirectInt(int i) {
        int i2 = i + this.position;
        return this.buffer.getInt(i2 + this.buffer.getInt(i2));
    }
}
