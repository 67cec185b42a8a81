/*
 * Declares StyledTextInflaterViewholder as a class with no constructor parameters, members or
 * supertype.
 */
package de.raldetec.app.ui.common.viewholder

class StyledTextInflaterViewholder
