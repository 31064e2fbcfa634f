/*
 * Hands out Defaults through one shared factory, and get builds a new Defaults on every call.
 */
package app.defaults2;

import dagger.internal.Factory;

public final class DefaultsFactory implements Factory<Defaults> {

	@Override
	public Defaults get() {
		return newDefaults();
	}

	public static DefaultsFactory getInstance() {
		return Holder.getInstance();
	}

	public static Defaults newDefaults() {
		return new Defaults();
	}


	/**
	 * The nested holder creates the shared factory on first use of getInstance.
	 */
	private static final class Holder {
		private static final DefaultsFactory instance = new DefaultsFactory();

		static DefaultsFactory getInstance() {
			return instance;
		}
	}
}
