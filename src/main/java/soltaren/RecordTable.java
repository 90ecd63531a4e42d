/*
 * Reads a FlatBuffers table from a ByteBuffer. fromBuffer and initFrom follow the root offset to
 * position the table. The accessors then find each field through the table's vtable slots.
 */
package soltaren;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable extends Table {

    public static RecordTable fromBuffer(ByteBuffer byteBuffer) {
        return initFrom(byteBuffer, new RecordTable());
    }

    public static RecordTable initFrom(ByteBuffer byteBuffer, RecordTable recordTable) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer's position is an offset relative to that position; position 8
        // holding 16 puts the table at 24.
        return recordTable.initAt(byteBuffer.position() + byteBuffer.getInt(byteBuffer.position()), byteBuffer);
    }

    public RecordTable initAt(int i, ByteBuffer byteBuffer) {
        reinit(i, byteBuffer);
        return this;
    }

    public void reinit(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    public ElementTable getTableAt(ElementTable elementTable, int j) {
        // Slot 6 holds the vector field; __offset returns 0 when the field is absent, which yields
        // null here and length 0 below.
        int i = __offset(6);
        if (i != 0) {
            // Each vector element is a 4-byte offset that __indirect follows; j must stay below
            // getLength().
            return elementTable.initAt(__indirect(__vector(i) + j * 4), this.bb);
        }
        return null;
    }

    public int getLength() {
        int i = __offset(6);
        return i != 0 ? __vector_len(i) : 0;
    }

    public int getVersion() {
        int i = __offset(4);
        // Slot 4 is an inline int that defaults to 0 when absent.
        return i != 0 ? this.bb.getInt(i + this.bb_pos) : 0;
    }
}
