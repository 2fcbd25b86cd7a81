package app.common.core.base.view.lifecycle;

/**
 * A screen that requests are bound to: once it is destroyed, their answers are dropped. An
 * Activity implements it as it stands (Activity.isDestroyed).
 */
public interface LifecycleHost {
    boolean isDestroyed();
}
