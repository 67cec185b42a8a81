/*
 * Lists the shop view types, with UNKNOWN as a third value beside MAP and LIST.
 */
package de.raldetec.app.ui.shops

enum class ShopsViewType { MAP, LIST, UNKNOWN }
