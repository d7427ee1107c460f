// Stand-in for the B4A runtime (stubs/): the wrapper base that holds one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object o) {
		object = (T) o;
	}

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}
}
