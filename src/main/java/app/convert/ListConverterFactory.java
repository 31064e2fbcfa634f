/*
 * Supplies a StringListTypeConverter built around the Moshi taken from its provider; each get asks
 * the provider again and builds a new converter, so nothing is cached here.
 */
package app.convert;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter;

import javax.inject.Provider;

public final class ListConverterFactory implements Factory<StringListTypeConverter> {

	private final Provider<Moshi> provider;

	public ListConverterFactory(Provider<Moshi> provider) {
		this.provider = provider;
	}

	public static ListConverterFactory create(Provider<Moshi> provider) {
		return new ListConverterFactory(provider);
	}

	/**
	 * Static path for callers that already hold a Moshi.
	 */
	public static StringListTypeConverter newConverter(Moshi gson) {
		return new StringListTypeConverter(gson);
	}

	@Override
	public StringListTypeConverter get() {
		return newConverter(provider.get());
	}
}
