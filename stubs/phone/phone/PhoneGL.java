package phone;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's GPU: a GL10 that hands out texture ids and does nothing else.
 * Robolectric has no GL, so the launcher and the tests give the game this one.
 */
public class PhoneGL implements InvocationHandler {
	int nextTexture = 1;

	public GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getDeclaringClass() == Object.class) {
			return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "PhoneGL";
		}
		if (method.getName().equals("glGenTextures")) {
			int[] ids = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				ids[(Integer) args[2] + i] = nextTexture++;
			}
		}
		called(method.getName(), args);
		return null;
	}

	/**
	 * Each GL call, after the stand-in has answered it; nothing here.
	 */
	protected void called(String name, Object[] args) {
	}
}
