package app.model;

/**
 * One entry of the main menu grid; the type tells CategoryClickListener which screen to open.
 */
public class MenuItem {
    public int iconRes;
    public String title;
    /**
     * CategoryClickListener picks the screen from this number, so values must stay in step with
     * it.
     */
    public int type;

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
