/*
 * Registered objects are kept in a copy-on-write list shared by every user of the singleton. post
 * iterates over a snapshot of that list, so a register or unregister made during delivery takes
 * effect on the next post. Matching methods are found by reflection on every post. An exception
 * from a subscriber stops delivery to the remaining methods and reaches the caller of post.
 */
package com.dramerex.lib_common.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process event bus. post hands the event, on the caller's thread, to every public
 * {@link Subscribe} method of the registered objects whose single parameter type accepts it.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final CopyOnWriteArrayList<Object> subscribers = new CopyOnWriteArrayList<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // addIfAbsent compares with equals, so registering the same object twice keeps one entry
        // and delivers each event once.
        subscribers.addIfAbsent(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            // getMethods returns only public methods, inherited ones included, so a non-public
            // @Subscribe method is never called.
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // isAssignableFrom lets a method whose parameter is a supertype, such as Object,
                // receive every event. A null event throws NullPointerException here once any
                // subscriber is registered.
                if (method.isAnnotationPresent(Subscribe.class) && types.length == 1
                        && types[0].isAssignableFrom(event.getClass())) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // Unwraps the exception the subscriber threw and rethrows it unchecked,
                        // which ends this post.
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
