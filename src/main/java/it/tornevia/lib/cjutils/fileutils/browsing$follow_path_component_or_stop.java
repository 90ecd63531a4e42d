/*
 * Reducing step for follow-path: it descends into the child named path_component, or ends the
 * reduce at the current location.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Reduced;
import clojure.lang.Var;

public final class browsing$follow_path_component_or_stop extends AFunction {
    public static final Var FOLLOW_BRANCH_WITH_NAME = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "follow-branch-with-name");

    public static Object invokeStatic(Object zipper, Object path_component) {
        Object next = ((IFn)FOLLOW_BRANCH_WITH_NAME.getRawRoot()).invoke(zipper, path_component);
        // The identity test works because follow-branch-with-name returns the same zipper object
        // on a miss. Wrapping it in Reduced makes reduce return it unwrapped and skip any
        // remaining components.
        return (next == zipper) ? new Reduced(zipper) : next;
    }

    @Override
    public Object invoke(Object zipper, Object path_component) {
        return invokeStatic(zipper, path_component);
    }
}
