package app.core.common.listener;

/**
 * The application-wide listener bound into the dependency component. The application itself is
 * the one implementation.
 */
public interface AppListener {
}
