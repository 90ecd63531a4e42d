/*
 * Walks the lines once, adding non-blank lines to the current block and closing that block at each
 * blank line.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

// Groups the lines between blank lines into blocks (vectors of lines); the blank lines are dropped
public final class SrtParser$split_into_blocks extends AFunction
{
    public static Object invokeStatic(Object lines)
    {
        ITransientCollection blocks = PersistentVector.EMPTY.asTransient();
        ITransientCollection block = PersistentVector.EMPTY.asTransient();
        for(ISeq s = RT.seq(lines); s != null; s = s.next())
        {
            String line = (String)s.first();
            // A line counts as blank after trim, so " " or "\t" also separate blocks. A kept line
            // is stored untrimmed.
            if(line.trim().isEmpty())
            {
                // A run of blank lines closes at most one block, so an empty block is never
                // emitted.
                if(RT.count(block) > 0)
                {
                    blocks = blocks.conj(block.persistent());
                    block = PersistentVector.EMPTY.asTransient();
                }
            }
            else
            {
                block = block.conj(line);
            }
        }
        // Flushes the last block when the text does not end with a blank line. For example, ["1"
        // "a" "" "" "2" "b"] gives [["1" "a"] ["2" "b"]].
        if(RT.count(block) > 0)
        {
            blocks = blocks.conj(block.persistent());
        }
        return blocks.persistent();
    }

    @Override
    public Object invoke(Object lines)
    {
        return invokeStatic(lines);
    }
}
