package app.main.core.ui.list.base;

/** Makes the row for a view type. */
public interface ViewFactory {
    BaseItemView createView(int viewType);
}
