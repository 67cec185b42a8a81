package de.raldetec.data.rest

/**
 * Exception to be thrown if the backend knows no activation code of the one entered
 */
class ActivationCodeNotFoundException : Exception() {

    companion object {
        const val TAG = "ActivationCodeNotFoundException"
    }
}
