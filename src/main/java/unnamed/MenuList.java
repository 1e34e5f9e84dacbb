package unnamed;

import com.google.gson.annotations.SerializedName;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;

/** The items of one menu page, stored as JSON under "MenuSet<page>"; older saves name the list "list". */
public class MenuList implements Cloneable {
    @SerializedName(value = "items", alternate = {"list"})
    private ArrayList<ButtonItem> items = new ArrayList<>();

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    /** A copy with its own list of copied items, so a cached menu is never changed through its copy. */
    @Override
    public MenuList clone() {
        MenuList copy = new MenuList();
        for (Object item : items) {
            copy.items.add(item == null ? null : ((ButtonItem) item).clone());
        }
        return copy;
    }
}
