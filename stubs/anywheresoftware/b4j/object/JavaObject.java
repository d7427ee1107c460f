// Stand-in for the B4A runtime (stubs/): calls methods and reads fields of any object, or of a class
// for static ones, by reflection. An array as the last argument fills a method's varargs.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	// The activity in front (its module's own methods are reached through it), else the app.
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.frontContext());
		return this;
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	public Object GetField(String name) throws ReflectiveOperationException {
		return type().getField(name).get(getObject() instanceof Class ? null : getObject());
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : type().getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), a)) {
				try {
					return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : getObject(), a);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new NoSuchMethodException(type().getName() + "." + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	private static boolean fits(Class<?>[] params, Object[] args) {
		if (params.length != args.length)
			return false;
		for (int i = 0; i < params.length; i++) {
			if (args[i] == null ? params[i].isPrimitive() : !MethodType.methodType(params[i]).wrap().returnType().isInstance(args[i]))
				return false;
		}
		return true;
	}
}
