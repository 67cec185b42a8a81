/*
 * Maps application kinds to fixed integer codes, and parses them back from their exact constant
 * names, with fromString as the lenient entry point for text input.
 */
package com.dratarel.wsmodule.models;

public enum ApplicationType {
    CONTACT_LIST(0),
    SHOPPING_LIST(1),
    VP_RETAIL(2),
    OFFER_FINDER(3),
    INFO_SAFE(4),
    VP_FRIENDS(5),
    OVERALL(6),
    OVERALLSW(7),
    RECIPES(8),
    OVERALLKBP(9),
    OVERALLMK(10);

    /**
     * Each constant's code is fixed, and the codes run 0 to 10 in declaration order; for example,
     * RECIPES is 8.
     */
    private int code;

    ApplicationType(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    /**
     * Matches case-sensitively against the constant names, so "recipes", an unknown name or null
     * input all yield null instead of throwing as valueOf would.
     */
    public static ApplicationType fromString(String type){
        if(type == null){
            return null;
        }

        switch(type){
            case "CONTACT_LIST": return ApplicationType.CONTACT_LIST;
            case "SHOPPING_LIST": return ApplicationType.SHOPPING_LIST;
            case "VP_RETAIL": return ApplicationType.VP_RETAIL;
            case "OFFER_FINDER": return ApplicationType.OFFER_FINDER;
            case "INFO_SAFE": return ApplicationType.INFO_SAFE;
            case "VP_FRIENDS": return ApplicationType.VP_FRIENDS;
            case "RECIPES": return ApplicationType.RECIPES;
            case "OVERALL": return ApplicationType.OVERALL;
            case "OVERALLSW": return ApplicationType.OVERALLSW;
            case "OVERALLKBP": return ApplicationType.OVERALLKBP;
            case "OVERALLMK": return ApplicationType.OVERALLMK;
            default: return null;
        }
    }
}
