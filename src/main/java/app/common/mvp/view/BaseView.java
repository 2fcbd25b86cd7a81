package app.common.mvp.view;

/** What every MVP view is; presenters hold their view under this type. */
public interface BaseView {
}
