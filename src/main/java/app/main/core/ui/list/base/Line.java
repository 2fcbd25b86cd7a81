package app.main.core.ui.list.base;

/** One row of a list: its view type and what its row's update() is given. */
public class Line {
    public final int viewType;
    public final Object[] args;

    public Line(int viewType, Object... args) {
        this.viewType = viewType;
        this.args = args;
    }
}
