/*
 * Builds AT Internet custom variables from an id and a number or string. The Screen variants pass
 * CustomVarType.Screen, while the others omit the type argument.
 */
@file:JvmName("ATICustomVarKt")

package de.raldetec.analytics.data.atinternet

import com.atinternet.tracker.CustomVar

fun createCustomVar(id: Int, value: Int): ATINumericCustomVar = ATINumericCustomVar(id, value)
fun createCustomVar(id: Int, value: String): ATIStringCustomVar = ATIStringCustomVar(id, value)
fun createScreenCustomVar(id: Int, value: Int): ATINumericCustomVar = ATINumericCustomVar(id, value, CustomVar.CustomVarType.Screen)
fun createScreenCustomVar(id: Int, value: String): ATIStringCustomVar = ATIStringCustomVar(id, value, CustomVar.CustomVarType.Screen)
