// Stand-in for Forge's event bus, which no registry serves: a small working one. register hooks each
// @SubscribeEvent method of an object that takes one event; post calls each hooked method that accepts it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			// A @SubscribeEvent method without exactly one parameter is silently skipped here,
			// whereas Forge's bus throws for it.
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
				Class<?> type = method.getParameterTypes()[0];
				listeners.add(event -> {
					if (type.isInstance(event)) {
						try {
							method.invoke(target, event);
						} catch (ReflectiveOperationException e) {
							throw new RuntimeException(e);
						}
					}
				});
			}
		}
	}

	public void post(Event event) {
		for (Consumer<Event> listener : listeners)
			listener.accept(event);
	}
}
