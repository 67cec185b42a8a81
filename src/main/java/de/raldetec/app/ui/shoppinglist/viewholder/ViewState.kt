/*
 * Display modes of an entry row; EDIT lets a generic entry's edit panel open on bind.
 */
package de.raldetec.app.ui.shoppinglist.viewholder

enum class ViewState {
    EDIT,
    DEFAULT
}
