/*
 * Builds a vector of DefaultAspectRatio objects, one for each entry of ordered-valid-combinations
 * and in the same order.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

// (mapv #(DefaultAspectRatio. ...) ordered-valid-combinations): the spinner's order
public final class aspect_ratio$_validChoices extends AFunction {
    public static final Var ORDERED_VALID_COMBINATIONS = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "ordered-valid-combinations");

    public static Object invokeStatic() {
        // A transient vector lets each conj work in place; persistent() freezes it at the end, and
        // the transient must not be used after that.
        ITransientCollection choices = PersistentVector.EMPTY.asTransient();
        // An empty or nil combinations root gives an empty vector.
        for (ISeq s = RT.seq(ORDERED_VALID_COMBINATIONS.getRawRoot()); s != null; s = s.next()) {
            Object c = s.first();
            // intCast narrows each stored long to int and throws if a value falls outside the int
            // range.
            choices = choices.conj(new DefaultAspectRatio(RT.intCast(RT.nth(c, 0)), RT.intCast(RT.nth(c, 1)), RT.booleanCast(RT.nth(c, 2))));
        }
        return choices.persistent();
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
