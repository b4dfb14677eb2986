package gorden.rxbus2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the gorden rxbus2 library: an event bus. {@link #register} finds the
 * {@link Subscribe} methods of an object; {@link #send} delivers to the registered methods with the
 * same code whose parameter accepts the event (or that take none), on the thread their mode names.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final List<Target> targets = new CopyOnWriteArrayList<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) return;
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscribe s = m.getAnnotation(Subscribe.class);
                if (s != null && m.getParameterTypes().length <= 1) {
                    m.setAccessible(true);
                    targets.add(new Target(subscriber, m, s));
                }
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        for (Target t : targets) {
            if (t.subscriber == subscriber) return true;
        }
        return false;
    }

    public void unRegister(Object subscriber) {
        List<Target> gone = new ArrayList<>();
        for (Target t : targets) {
            if (t.subscriber == subscriber) gone.add(t);
        }
        targets.removeAll(gone);
    }

    public void send(int code) {
        post(code, null, false);
    }

    public void send(int code, Object event) {
        post(code, event, true);
    }

    public void send(Object event) {
        post(-1, event, true);
    }

    private void post(int code, Object event, boolean withEvent) {
        for (Target t : targets) {
            if (t.subscribe.code() != code) continue;
            Class<?>[] params = t.method.getParameterTypes();
            if (withEvent ? params.length == 1 && accepts(params[0], event) : params.length == 0) {
                dispatch(t, withEvent ? new Object[]{event} : new Object[0]);
            }
        }
    }

    private static boolean accepts(Class<?> type, Object event) {
        if (event == null) return !type.isPrimitive();
        if (type.isPrimitive()) {
            return (type == int.class && event instanceof Integer) || (type == long.class && event instanceof Long)
                    || (type == boolean.class && event instanceof Boolean) || (type == double.class && event instanceof Double);
        }
        return type.isInstance(event);
    }

    private void dispatch(Target t, Object[] args) {
        Runnable call = () -> {
            if (!targets.contains(t)) return;
            try {
                t.method.invoke(t.subscriber, args);
            } catch (Exception e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        };
        switch (t.subscribe.threadMode()) {
            case MAIN:
                new Handler(Looper.getMainLooper()).post(call);
                break;
            // The library runs these modes on RxJava schedulers, with IO on pooled threads; here
            // every delivery in either mode starts a thread of its own.
            case NEW_THREAD:
            case IO:
                new Thread(call).start();
                break;
            default:
                call.run();
        }
    }

    private static final class Target {
        final Object subscriber;
        final Method method;
        final Subscribe subscribe;

        Target(Object subscriber, Method method, Subscribe subscribe) {
            this.subscriber = subscriber;
            this.method = method;
            this.subscribe = subscribe;
        }
    }
}
