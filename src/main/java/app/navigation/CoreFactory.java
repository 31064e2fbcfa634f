/*
 * A shared factory for TabKeyMapper: getInstance returns a single CoreFactory, which the JVM
 * creates when InstanceHolder is first loaded, while get makes a new mapper on every call.
 */
package app.navigation;

import dagger.internal.Factory;

public final class CoreFactory implements Factory<TabKeyMapper> {
	@Override public TabKeyMapper get() {
		return CoreFactory.newInstance();
	}

	public static  CoreFactory getInstance() {
		return CoreFactory.InstanceHolder.getInstance();
	}

	public static  TabKeyMapper newInstance() {
		return new TabKeyMapper();
	}

	private static final class InstanceHolder {
		private static final CoreFactory instance = new CoreFactory();

		static  CoreFactory getInstance() {
			return instance;
		}
	}
}
