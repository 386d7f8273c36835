/*
 * Named, ordered list of menu items; getItems returns the live list, so changes made through it
 * alter the group.
 */
package ti84.menu.group;

import java.util.ArrayList;

public class MenuGroup {
    private ArrayList<MenuItem> items;
    private String name;

    public MenuGroup(String name) {
        this.name = name;
        items = new ArrayList<>();
    }

    public ArrayList<MenuItem> getItems() {
        return items;
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }

    public String getName() {
        return name;
    }
}
