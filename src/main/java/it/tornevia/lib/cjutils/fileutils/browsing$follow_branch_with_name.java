/*
 * Moves a zipper one level down to the child whose node name (its first element) equals name. When
 * there is no such child, it returns the original zipper.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$follow_branch_with_name extends AFunction {
    public static final Var BRANCH_QMARK = RT.var("clojure.zip", "branch?");
    public static final Var SOME = RT.var("clojure.core", "some");
    public static final Var TAKE_WHILE = RT.var("clojure.core", "take-while");
    public static final Var SOME_QMARK = RT.var("clojure.core", "some?");
    public static final Var ITERATE = RT.var("clojure.core", "iterate");
    public static final Var RIGHT = RT.var("clojure.zip", "right");
    public static final Var DOWN = RT.var("clojure.zip", "down");

    public static Object invokeStatic(Object zipper, Object name) {
        // A non-branch location is not searched at all and falls straight through to returning
        // zipper.
        Object branch = ((IFn)BRANCH_QMARK.getRawRoot()).invoke(zipper);
        // down gives the first child, iterate with right walks its siblings, take-while some?
        // stops at the nil past the last sibling, and some returns the first match. For a branch
        // with no children, down returns nil, so the sequence is empty and found is nil.
        Object found = (branch != null && branch != Boolean.FALSE) ? ((IFn)SOME.getRawRoot()).invoke(new browsing$follow_branch_with_name$fn__161(name), ((IFn)TAKE_WHILE.getRawRoot()).invoke(SOME_QMARK.getRawRoot(), ((IFn)ITERATE.getRawRoot()).invoke(RIGHT.getRawRoot(), ((IFn)DOWN.getRawRoot()).invoke(zipper)))) : null;
        // On a miss the very same object is returned, and follow-path-component-or-stop detects
        // that by identity.
        return (found != null) ? found : zipper;
    }

    @Override
    public Object invoke(Object zipper, Object name) {
        return invokeStatic(zipper, name);
    }
}
