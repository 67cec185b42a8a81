package de.raldetec.analytics.data.atinternet

import de.raldetec.analytics.data.Dimension
import java.io.Serializable

/**
 * Use this class to set AT Internet custom dimensions.
 */
data class ATIObjectCustomVar(
    val value: String
) : Dimension.ContentType(), Serializable
