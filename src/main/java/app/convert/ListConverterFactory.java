package app.convert;

import fl.Factory;

import kj.JsonParser;

import uk.co.brilevia.costa.costa.data.common.cache.StringListTypeConverter;

import vm.Provider;

/**
 * Creates a new StringListTypeConverter on every get, using a parser taken from the provider each
 * time.
 */
public final class ListConverterFactory implements Factory<StringListTypeConverter> {

	private final Provider<JsonParser> provider;

	public ListConverterFactory(Provider<JsonParser> provider) {
		this.provider = provider;
	}

	public static ListConverterFactory create(Provider<JsonParser> provider) {
		return new ListConverterFactory(provider);
	}

	public static StringListTypeConverter newConverter(JsonParser gson) {
		return new StringListTypeConverter(gson);
	}

	@Override
	public StringListTypeConverter get() {
		return newConverter(provider.get());
	}
}
