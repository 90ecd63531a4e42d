package soltaren;

import java.nio.ByteBuffer;

/** One element of a RecordTable's vector of tables. */
public final class ElementTable extends SoltaRen {

    public ElementTable initAt(int i, ByteBuffer byteBuffer) {
        init(i, byteBuffer);
        return this;
    }
}
