package soltaren;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** One element of a RecordTable's vector of tables. */
public final class ElementTable extends Table {

    public ElementTable initAt(int i, ByteBuffer byteBuffer) {
        // Repoints this instance at offset i in byteBuffer, so one object can be reused across
        // elements.
        __reset(i, byteBuffer);
        return this;
    }
}
