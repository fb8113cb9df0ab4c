// Stand-in for Forge's event buses.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }

    public static class EventBus {
        private final List<Consumer<Event>> listeners = new ArrayList<>();

        // An instance subscribes its non-static handlers, a Class its static ones.
        public void register(Object target) {
            boolean isClass = target instanceof Class;
            for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                    listeners.add(event -> {
                        if (method.getParameterTypes()[0].isInstance(event)) {
                            try {
                                method.invoke(target, event);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Returns the event and still reaches every listener after a cancel. Forge's post returns
         * whether the event was canceled and skips listeners that do not receive canceled events.
         */
        public <E extends Event> E post(E event) {
            listeners.forEach(listener -> listener.accept(event));
            return event;
        }
    }
}
