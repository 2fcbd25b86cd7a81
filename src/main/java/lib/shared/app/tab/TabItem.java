package lib.shared.app.tab;

/** One tab of the bottom bar: its title and its icons when selected and not. */
public class TabItem {
    private final String title;
    private final int selectedIcon;
    private final int normalIcon;

    public TabItem(String title, int selectedIcon, int normalIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getNormalIcon() {
        return normalIcon;
    }
}
