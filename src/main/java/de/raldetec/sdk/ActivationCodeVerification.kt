/*
 * Serializable bundle of an activation code, its object type and creation token.
 */
package de.raldetec.sdk

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType

import java.io.Serializable

data class ActivationCodeVerification(val activationCode: String, val type: ActivationCodeObjectType, val creationToken: String) : Serializable
