/*
 * Takes any number of arguments and gathers them into a vector. It returns true when that vector
 * is one of ordered-valid-combinations and otherwise throws IllegalArgumentException naming the
 * vector.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.APersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

// throws unless the arguments are one of the ordered valid combinations
public final class aspect_ratio$validate_parameters extends RestFn {
    public static final Var ORDERED_VALID_COMBINATIONS = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "ordered-valid-combinations");

    public static Object invokeStatic(ISeq arguments) {
        PersistentVector combination = PersistentVector.create(arguments);
        // Membership is tested by vector equality, so the argument count must match as well; two
        // arguments never equal a three-element combination.
        if (!((APersistentVector) ORDERED_VALID_COMBINATIONS.getRawRoot()).contains(combination)) {
            throw new IllegalArgumentException("Invalid aspect ratio: " + combination);
        }
        return Boolean.TRUE;
    }

    @Override
    public Object doInvoke(Object arguments) {
        return invokeStatic((ISeq) arguments);
    }

    @Override
    public int getRequiredArity() {
        // A required arity of 0 puts every argument in the rest seq; with no arguments that seq is
        // nil and an empty vector gets checked.
        return 0;
    }
}
