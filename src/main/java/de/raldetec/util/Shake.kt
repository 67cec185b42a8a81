package de.raldetec.util

// A shake event in the Rx world will not contain details about the shake event
// Just that there was a shake event detected
class Shake
