/*
 * Changes one item's visibility and, when asked, lets the item's constraint react. config is a
 * reference to a map holding :constraints, itself a reference, and :current-config. The item is
 * read with get-item, rebuilt by switch-visibility and written back through replace-config-item!.
 * Only after that is the constraint's updateForValueChange called with the manager and both
 * versions of the item. Nothing happens when the visibility already matches.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;

public final class SetVisibilityForItem extends AFunction {

    public static final Var GET_ITEM_VAR = RT.var("it.tornevia.vrtheater.config","get-item");
	public static final Var DEREF_VAR = RT.var("clojure.core","deref");
	public static final Var NOT_EQ_VAR = RT.var("clojure.core","not=");
	public static final Var SWITCH_VISIBILITY_VAR = RT.var("it.tornevia.vrtheater.config","switch-visibility");
	public static final Var REPLACE_CONFIG_ITEM_VAR = RT.var("it.tornevia.vrtheater.config","replace-config-item!");
	static final KeywordLookupSite CONSTRAINTS_SITE = new KeywordLookupSite(RT.keyword(null, "constraints"));
	static ILookupThunk constraintsThunk = CONSTRAINTS_SITE;
	static final KeywordLookupSite CURRENT_CONFIG_SITE = new KeywordLookupSite(RT.keyword(null, "current-config"));
	static ILookupThunk currentConfigThunk = CURRENT_CONFIG_SITE;

    public static Object invokeStatic(Object manager, Object config, Object item_id, Object visible, Object trigger_constraint)
	{
		Object item = ((IFn) GET_ITEM_VAR.getRawRoot()).invoke(((IFn) DEREF_VAR.getRawRoot()).invoke(config),item_id);
		// With visible true and isVisible true, changed is false and the method returns null
		// without writing anything.
		Object changed = ((IFn) NOT_EQ_VAR.getRawRoot()).invoke(visible, Reflector.invokeNoArgInstanceMember(item,"isVisible",false));
		if(changed != null && changed != Boolean.FALSE)
		{
			Object new_item = ((IFn) SWITCH_VISIBILITY_VAR.getRawRoot()).invoke(item,visible);

			Object config_value = ((IFn)DEREF_VAR.getRawRoot()).invoke(config);
			ILookupThunk t = constraintsThunk;
			Object constraints = t.get(config_value);
			// the site answers with itself on a miss: install the specialized thunk and retry
			if(t == constraints)
			{
				constraintsThunk = CONSTRAINTS_SITE.fault(config_value);
				constraints = constraintsThunk.get(config_value);
			}
			// The constraints value is dereferenced and then looked up by item_id. A missing entry
			// leaves constraint null, which skips the callback below.
			Object constraint = RT.get(((IFn)DEREF_VAR.getRawRoot()).invoke(constraints),item_id);

			// config is dereferenced again instead of reusing config_value, so :current-config
			// comes from the reference's state at this point.
			config_value = ((IFn)DEREF_VAR.getRawRoot()).invoke(config);
			t = currentConfigThunk;
			Object current_config = t.get(config_value);
			if(t == current_config)
			{
				currentConfigThunk = CURRENT_CONFIG_SITE.fault(config_value);
				current_config = currentConfigThunk.get(config_value);
			}
			((IFn) REPLACE_CONFIG_ITEM_VAR.getRawRoot()).invoke(current_config,item_id,new_item);
			// The constraint fires only when trigger_constraint is truthy. It receives the old
			// item and the new one, after the new one is already stored.
			if(trigger_constraint != null && trigger_constraint != Boolean.FALSE && constraint != null && constraint != Boolean.FALSE)
			{
				Reflector.invokeInstanceMethod(constraint,"updateForValueChange",new Object[] {manager,item,new_item});
			}
		}
		// Returns null whether or not anything changed.
		return null;
	}

    @Override
    public Object invoke(final Object obj1, final Object obj2, final Object obj3, final Object obj4, final Object obj5) {
        return invokeStatic(obj1, obj2, obj3, obj4, obj5);
    }
}
