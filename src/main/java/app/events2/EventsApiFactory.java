/*
 * Dagger factory for DefaultEventsApi: each get() asks its three providers for a ClickEventApi, a
 * TimeProvider and an EventPriorityMapper, in that order, and hands them to the static provide(),
 * which constructs a new DefaultEventsApi around them.
 */
package app.events2;

import app.events.api.ClickEventApi;
import app.providers.simple.EventPriorityMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.timeprovider.TimeProvider;
import uk.co.brilevia.costa.costa.data.events.api.DefaultEventsApi;

public final class EventsApiFactory implements Factory<DefaultEventsApi> {
  private final Provider<ClickEventApi> eventStore;

  private final Provider<TimeProvider> clock;

  private final Provider<EventPriorityMapper> serializer;

  public EventsApiFactory(Provider<ClickEventApi> eventStore,
      Provider<TimeProvider> clock, Provider<EventPriorityMapper> serializer) {
    this.eventStore = eventStore;
    this.clock = clock;
    this.serializer = serializer;
  }

  public static EventsApiFactory create(Provider<ClickEventApi> eventStore,
      Provider<TimeProvider> clock, Provider<EventPriorityMapper> serializer) {
    return new EventsApiFactory(eventStore, clock, serializer);
  }

  public static DefaultEventsApi provide(ClickEventApi eventStore, TimeProvider clock,
      EventPriorityMapper serializer) {
    return new DefaultEventsApi(eventStore, clock, serializer);
  }

  @Override
  public DefaultEventsApi get() {
    // A fresh DefaultEventsApi comes out of every call; any sharing of its dependencies between
    // calls comes from how their providers behave, not from this factory.
    return provide(eventStore.get(), clock.get(), serializer.get());
  }
}
