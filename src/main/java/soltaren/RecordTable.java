package soltaren;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable extends SoltaRen {

    public static RecordTable fromBuffer(ByteBuffer byteBuffer) {
        return initFrom(byteBuffer, new RecordTable());
    }

    public static RecordTable initFrom(ByteBuffer byteBuffer, RecordTable recordTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return recordTable.initAt(byteBuffer.position() + byteBuffer.getInt(byteBuffer.position()), byteBuffer);
    }

    public RecordTable initAt(int i, ByteBuffer byteBuffer) {
        reinit(i, byteBuffer);
        return this;
    }

    public void reinit(int i, ByteBuffer byteBuffer) {
        init(i, byteBuffer);
    }

    public ElementTable getTableAt(ElementTable elementTable, int j) {
        int i = getOffset(6);
        if (i != 0) {
            return elementTable.initAt(indirect(vectorBase(i) + j * 4), this.buffer);
        }
        return null;
    }

    public int getLength() {
        int i = getOffset(6);
        return i != 0 ? getIndirectInt(i) : 0;
    }

    public int getVersion() {
        int i = getOffset(4);
        return i != 0 ? this.buffer.getInt(i + this.position) : 0;
    }
}
