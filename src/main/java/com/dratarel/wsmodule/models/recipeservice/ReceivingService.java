/*
 * Four fixed constants; ordinal() follows declaration order, so EMAIL is 0.
 */
package com.dratarel.wsmodule.models.recipeservice;

public enum ReceivingService {
    EMAIL,
    FACEBOOK,
    TWITTER,
    SMS
}
