/*
 * Binds a menu item click to a public method that takes one MenuItem on a target object. The
 * constructor resolves that method once through getMethod, which also finds inherited public
 * methods, and fails at once with an InflateException that carries the cause. Each click then
 * invokes the method on the target.
 */
package app.actionmode;

import android.view.InflateException;
import android.view.MenuItem;

import java.lang.reflect.Method;

/**
 * Calls a named method of the target object, looked up by reflection, when a menu item is clicked.
 */
public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAM_TYPES = new Class[]{MenuItem.class};
    public final Object target;
    public final Method method;

    public MenuItemClickHandler(Object object, String name) {
        this.target = object;
        Class cls = object.getClass();
        try {
            Method it = cls.getMethod(name, PARAM_TYPES);
            this.method = it;
        } catch (Exception e) {
            InflateException inflateException = new InflateException("Couldn't resolve menu item onClick handler " + name + " in class " + cls.getName());
            inflateException.initCause(e);
            throw inflateException;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            Method methodBeingInvoked = this.method;
            // Only a primitive boolean return is passed back as the handled flag. Any other return
            // type, boxed Boolean included, counts as handled and yields true.
            if (methodBeingInvoked.getReturnType() == Boolean.TYPE) {
                return (Boolean) methodBeingInvoked.invoke(this.target, item);
            }
            methodBeingInvoked.invoke(this.target, item);
            return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
