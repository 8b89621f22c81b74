// Stand-in for ML Kit's MlKitContext (not the real library): one instance of each component class asked for.
package C3;

import java.util.HashMap;
import java.util.Map;

public final class g {
    private static final g INSTANCE = new g();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static g c() {
        return INSTANCE;
    }

    public synchronized Object a(Class<?> type) {
        return components.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
