/*
 * Holds an integer custom variable keyed by id, defaulting to the tracker's App type, and is
 * Serializable so it can travel as dimension content.
 */
package de.raldetec.analytics.data.atinternet

import com.atinternet.tracker.CustomVar
import de.raldetec.analytics.data.Dimension
import java.io.Serializable

data class ATINumericCustomVar(
    val id: Int,
    val value: Int,
    val customVarType: CustomVar.CustomVarType = CustomVar.CustomVarType.App
) : Dimension.ContentType(), Serializable
