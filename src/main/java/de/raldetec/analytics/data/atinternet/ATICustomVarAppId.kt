/*
 * Assigns fixed numeric ids to AT Internet custom variables. The ids run from 1 to 16 and leave 13
 * unused.
 */
package de.raldetec.analytics.data.atinternet

enum class ATICustomVarAppId(val id: Int) {
    USER_REGION_ID(1),
    USER_MARKET_NAME(2),
    USER_MARKET_ID(3),
    DATA_SOURCE(4),
    RETAILER_ID(5),
    REGION_ID(6),
    MARKET_NAME(7),
    MARKET_ID(8),
    FAVORITE_MARKET_AMOUNT(9),
    ATI_PAGE(10),
    ATI_LEVEL2(11),
    PAGE_CATEGORY(12),
    USER_STATE(14),
    USER_PAYMENT_REGISTRATION_STATE(15),
    USER_LOYALTY_STATUS(16)
}
