/*
 * Maps each known API key to a brand and an application type through two static HashMaps that init
 * fills and the getters return directly. Both maps start empty, so init must run before any lookup
 * finds a key; running it again only rewrites the same entries. A key thus resolves to a pair, and
 * keys that share a brand are told apart by their application type.
 */
package com.dratarel.wsmodule.core;

import com.dratarel.wsmodule.models.ApplicationType;

import java.util.HashMap;

class ApiKeyHelper
{
    /**
     * Each KEYn is the lookup key in both maps, so a new key needs an entry in each map for both
     * lookups to succeed.
     */
    static final String                        KEY1                  = "00000000-0000-0000-0000-000000000001";

    static final String                        KEY2                  = "00000000-0000-0000-0000-000000000002";

    static final String                        KEY3                  = "00000000-0000-0000-0000-000000000003";

    static final String                        KEY4                  = "00000000-0000-0000-0000-000000000004";

    static final String                        KEY5                  = "00000000-0000-0000-0000-000000000005";

    static final String                        KEY6                  = "00000000-0000-0000-0000-000000000006";

    static final String                        KEY7                  = "00000000-0000-0000-0000-000000000007";

    static final String                        KEY8                  = "00000000-0000-0000-0000-000000000008";

    static final String                        KEY9                  = "00000000-0000-0000-0000-000000000009";

    static final String                        KEY10                 = "00000000-0000-0000-0000-000000000010";

    static final String                        KEY11                 = "00000000-0000-0000-0000-000000000011";

    static final String                        KEY12                 = "00000000-0000-0000-0000-000000000012";

    static final String                        KEY13                 = "00000000-0000-0000-0000-000000000013";
    
    static final String                        KEY14                 = "00000000-0000-0000-0000-000000000014";
    
    static final String                        KEY15                 = "00000000-0000-0000-0000-000000000015";

    /**
     * Static and mutable: shared by all callers, and getBrandMap hands out this same instance, so
     * a change made through it affects every later lookup.
     */
    static HashMap<String, BrandType>          brandMap              = new HashMap<String, BrandType>();

    static HashMap<String, ApplicationType>    applicationTypeMap    = new HashMap<String, ApplicationType>();

    static void init()
    {
        // KEY3, KEY4, KEY5 and KEY12 share one brand and differ only in application type, for
        // example KEY4 gives OVERALLSW and KEY12 gives OVERALLMK; KEY1 and KEY2 likewise share a
        // brand, split into OVERALL and SHOPPING_LIST.
        brandMap.put(KEY1, BrandType.VALUEPHONE);
        brandMap.put(KEY2, BrandType.VALUEPHONE);
        brandMap.put(KEY3, BrandType.RALDETEC);
        brandMap.put(KEY4, BrandType.RALDETEC);
        brandMap.put(KEY5, BrandType.RALDETEC);
        brandMap.put(KEY6, BrandType.NETTO);
        brandMap.put(KEY7, BrandType.TSG);
        brandMap.put(KEY8, BrandType.MPREIS);
        brandMap.put(KEY9, BrandType.GK);
        brandMap.put(KEY10, BrandType.LIDL);
        brandMap.put(KEY11, BrandType.MARKTKAUF);
        brandMap.put(KEY12, BrandType.RALDETEC);
        brandMap.put(KEY13, BrandType.GAME);
        brandMap.put(KEY14, BrandType.DIONWIRED);
        brandMap.put(KEY15, BrandType.SAMPLE_US);

        // Eleven of the fifteen keys map to OVERALL; the exceptions are KEY2, KEY4, KEY5 and
        // KEY12.
        applicationTypeMap.put(KEY1, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY2, ApplicationType.SHOPPING_LIST);
        applicationTypeMap.put(KEY3, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY4, ApplicationType.OVERALLSW);
        applicationTypeMap.put(KEY5, ApplicationType.OVERALLKBP);
        applicationTypeMap.put(KEY6, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY7, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY8, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY9, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY10, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY11, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY12, ApplicationType.OVERALLMK);
        applicationTypeMap.put(KEY13, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY14, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY15, ApplicationType.OVERALL);

    }

    /**
     * Returns the live map rather than a copy; it stays empty until init has run.
     */
    static HashMap<String, BrandType> getBrandMap()
    {
        return brandMap;
    }

    /**
     * Same as getBrandMap: the live map, filled only by init.
     */
    static HashMap<String, ApplicationType> getApplicationTypeMap()
    {
        return applicationTypeMap;
    }

}
