package LanveRel;

/**
 * Marks that a call through a wrapper is running on this thread. A thread has at most one current
 * scope, so a call nested in another runs under the outer call's scope.
 */
public final class CallScope implements AutoCloseable {

    private static final ThreadLocal<CallScope> CURRENT = new ThreadLocal<>();

    /**
     * Opens a scope and makes it current, or returns null when one is already current on this
     * thread.
     */
    public static CallScope enter() {
        if (CURRENT.get() != null) {
            return null;
        }
        CallScope scope = new CallScope();
        CURRENT.set(scope);
        return scope;
    }

    /**
     * The same as enter.
     */
    public static CallScope open() {
        return enter();
    }

    /**
     * The current scope of this thread, or null when there is none.
     */
    public static CallScope current() {
        return CURRENT.get();
    }

    /**
     * Ends this scope when it is still the current one, and does nothing otherwise.
     */
    @Override
    public void close() {
        if (CURRENT.get() == this) {
            CURRENT.remove();
        }
    }
}
