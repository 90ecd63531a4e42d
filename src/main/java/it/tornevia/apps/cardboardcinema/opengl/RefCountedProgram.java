/*
 * Counts users of one GL program id, starting at 1 for the creator. When release brings the count
 * to zero, it deletes the program and zeroes programId, which isDeleted reports.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import android.opengl.GLES20;

class RefCountedProgram {
    private int refCount;
    int programId;

    RefCountedProgram(int programId) {
        this.programId = programId;
        this.refCount = 1;
    }

    void release() {
        int i = this.refCount - 1;
        this.refCount = i;
        if (i == 0) {
            GLES20.glDeleteProgram(this.programId);
            this.programId = 0;
        }
    }

    boolean isDeleted() {
        return this.programId == 0;
    }

    void retain() {
        this.refCount++;
    }
}
