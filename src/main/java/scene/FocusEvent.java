/*
 * Focus events an object can react to, each paired with its key in a Lua action table, so TRIGGER
 * reads action.trigger.
 */
package scene;

public enum FocusEvent {
    START_FOCUS("start_focus"),
    VSELECTED("vselected"),
    IN_FOCUS("in_focus"),
    TRIGGER("trigger"),
    END_FOCUS("end_focus");

    private final String luaName;

    private FocusEvent(String key) {
        this.luaName = key;
    }

    public String getKey() {
        return this.luaName;
    }
}
