// Stand-in for Forge's event bus: calls each registered object's @SubscribeEvent methods that take a posted event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            // Unlike Forge, marked methods are added without checking they take exactly one event
            // parameter.
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(Map.entry(target, method));
        }
    }

    public void post(Event event) throws ReflectiveOperationException {
        for (Map.Entry<Object, Method> listener : listeners) {
            if (listener.getValue().getParameterTypes()[0].isInstance(event)) listener.getValue().invoke(listener.getKey(), event);
        }
    }
}
