/*
 * Holds vertex floats or 16-bit element indices in a direct, native-order buffer and uploads them
 * once to a GL buffer object on the first getBufferId() or bind(). That first call must run on a
 * thread with a current GL context.
 */
package buffer;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// A vertex buffer (dim floats per vertex) or an element buffer (unsigned shorts); the GL buffer is made on first use.
public class BufferSpec {
    private final int components;
    private final int elementCount;
    private final int target;
    private final Buffer data;
    private final int byteSize;
    private int bufferId;

    public BufferSpec(int dim, float[] values) {
        components = dim;
        // Whole vertices only: 9 floats with dim 3 give 3 elements, and 7 floats give 2.
        elementCount = values.length / dim;
        target = GLES20.GL_ARRAY_BUFFER;
        byteSize = values.length * 4;
        data = ByteBuffer.allocateDirect(byteSize).order(ByteOrder.nativeOrder()).asFloatBuffer().put(values).position(0);
    }

    public BufferSpec(int[] indices) {
        components = 1;
        elementCount = indices.length;
        target = GLES20.GL_ELEMENT_ARRAY_BUFFER;
        byteSize = indices.length * 2;
        short[] shorts = new short[indices.length];
        for (int i = 0; i < indices.length; i++) {
            // Keeps the low 16 bits, which GL reads as unsigned: 40000 is stored as -25536 and
            // read back as 40000; indices above 65535 don't fit.
            shorts[i] = (short) indices[i];
        }
        data = ByteBuffer.allocateDirect(byteSize).order(ByteOrder.nativeOrder()).asShortBuffer().put(shorts).position(0);
    }

    public int getBufferId() {
        // A value of 0 means the buffer isn't created yet; after the upload the buffer stays bound
        // to its target.
        if (bufferId == 0) {
            int[] ids = new int[1];
            GLES20.glGenBuffers(1, ids, 0);
            bufferId = ids[0];
            GLES20.glBindBuffer(target, bufferId);
            GLES20.glBufferData(target, byteSize, data, GLES20.GL_STATIC_DRAW);
        }
        return bufferId;
    }

    public void bind() {
        GLES20.glBindBuffer(target, getBufferId());
    }

    public int getComponents() {
        return components;
    }

    public int getElementCount() {
        return elementCount;
    }
}
