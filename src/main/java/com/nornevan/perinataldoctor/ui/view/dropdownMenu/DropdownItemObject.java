package com.nornevan.perinataldoctor.ui.view.dropdownMenu;

/**
 * One choice in a DropdownListView: the text shown, an id used to pick the initial choice, and
 * the value the screen reads when the choice is made.
 */
public class DropdownItemObject {

    public String text;
    public int id;
    public String value;

    public DropdownItemObject(String text, int id, String value) {
        this.text = text;
        this.id = id;
        this.value = value;
    }
}
