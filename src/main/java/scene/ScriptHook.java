/*
 * Hook offering an optional string callback and an optional string value.
 */
package scene;

import com.google.common.base.Optional;

public interface ScriptHook {
    Optional getCallback();

    Optional getStringValue();
}
