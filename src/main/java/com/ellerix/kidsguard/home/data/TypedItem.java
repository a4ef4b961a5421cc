package com.ellerix.kidsguard.home.data;

/**
 * A row of the app-limit lists: itemType 0 is data, 1 a group title, 2 the "add" entry; isChecked
 * is the row's selection. Neither comes from the server.
 */
public class TypedItem {
    private int itemType;
    private boolean isChecked;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
