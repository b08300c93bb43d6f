package LanveRel;

/**
 * Implemented by every wrapper, to reach the object it wraps.
 */
public interface Proxy {

    /**
     * The wrapped object itself, not the wrapper. T is chosen by the caller.
     */
    <T> T getImpl();

    /**
     * Whether the wrapped object is an instance of iface.
     */
    boolean isProxyFor(Class<?> iface);
}
