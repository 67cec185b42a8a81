/*
 * Holds a text custom variable keyed by id, defaulting to the tracker's App type, and is
 * Serializable so it can travel as dimension content.
 */
package de.raldetec.analytics.data.atinternet

import com.atinternet.tracker.CustomVar
import de.raldetec.analytics.data.Dimension
import java.io.Serializable

data class ATIStringCustomVar(
    val id: Int,
    val value: String,
    val customVarType: CustomVar.CustomVarType = CustomVar.CustomVarType.App
) : Dimension.ContentType(), Serializable
