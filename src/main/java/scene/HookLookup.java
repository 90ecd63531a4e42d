/*
 * Looks up the optional script hook registered for one hook phase.
 */
package scene;

import com.google.common.base.Optional;

public interface HookLookup {
    Optional getHook(HookPhase hookPhase);
}
