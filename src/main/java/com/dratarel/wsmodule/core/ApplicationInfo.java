/*
 * Collects the SDK's application settings through a Builder and persists them in SDKPreferences;
 * the static getters then read those stored values back. Builder has two starting points: an API
 * key with a portal, or an application type, brand, version and custom URL, which forces the
 * CUSTOM portal. Builder.init checks the fields the chosen portal needs and then constructs
 * ApplicationInfo, whose constructor only saves the builder. The returned object holds no state,
 * so each getter reflects whatever init or an earlier save last stored.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.Portal;

public class ApplicationInfo
{
    public static class Builder
    {
        private String appVersion;

        private String apiKey;

        private String platform;

        private String wsUsername;

        private String wsPassword;

        private Portal portal;
        
        private String customURL;

        private int platformVersion;
        
        private ApplicationType applicationType;
        
        private BrandType brandType;

        /**
         * Starts the API-key path; a null portal is not rejected here but later, by init.
         */
        public Builder(String appKey, String AppVersion, Portal portal)
        {
            this.apiKey = appKey;
            this.appVersion = AppVersion;
            this.portal = portal;
        }
        
        /**
         * Both strings are converted at once; if either conversion yields null, init rejects the
         * builder.
         */
        public Builder(String applicationType, String brandType, String appVersion, String customURL)
        {
            this.applicationType = ApplicationType.fromString(applicationType);
            this.brandType = BrandType.fromString(brandType);
            this.appVersion = appVersion;
            this.customURL = customURL;
            this.portal = Portal.CUSTOM;
        }

        /**
         * wsUsername and wsPassword are optional on both paths; init does not check them.
         */
        public Builder wsUsername(String username)
        {
            this.wsUsername = username;
            return this;
        }

        public Builder wsPassword(String password)
        {
            this.wsPassword = password;
            return this;
        }

        public ApplicationInfo init(Context context)
        {
            if (this.portal == null)
            {
                throw new NullPointerException("App Portal cannot be null!");
            }
            
            // Example: a CUSTOM builder with type, brand and version but no URL throws the
            // "Customer Url" error; on any other portal only the API key and app version are
            // required.
            switch (this.portal)
            {
            case CUSTOM:
                if(this.applicationType == null)
                {
                    throw new NullPointerException("Application Type cannot be null!");
                }
                if(this.brandType == null)
                {
                    throw new NullPointerException("Brand Type cannot be null!");
                }
                if(this.appVersion == null)
                {
                    throw new NullPointerException("App Version cannot be null!");
                }
                if(this.customURL == null)
                {
                    throw new NullPointerException("Customer Url cannot be null!");
                }
                break;
                

            default:                
                if (this.apiKey == null)
                {
                    throw new NullPointerException("App Key cannot be null!");
                }
                if (this.appVersion == null)
                {
                    throw new NullPointerException("App Version cannot be null!");
                }
                break;
            }
            // The settings are written only here, after all checks pass, so a validation error
            // leaves the stored preferences unchanged.
            return new ApplicationInfo(context, this);
        }

        String getAppVersion()
        {
            return this.appVersion;
        }

        String getApiKey()
        {
            return this.apiKey;
        }

        String getPlatform()
        {
            return this.platform;
        }

        int getPlatformVersion()
        {
            return this.platformVersion;
        }
        
        Portal getPortal()
        {
            return this.portal;
        }

        String getWsUsername()
        {
            return this.wsUsername;
        }

        String getWsPassword()
        {
            return this.wsPassword;
        }

        public String getCustomURL()
        {
            return this.customURL;
        }

        public ApplicationType getApplicationType()
        {
            return this.applicationType;
        }
        
        public BrandType getBrandType()
        {
            return this.brandType;
        }
    }

    private ApplicationInfo(Context context, Builder builder)
    {
        SDKPreferences.save(context, builder);
    }
    
    public static String getAppVersion(Context context)
    {
        return SDKPreferences.getAppVersion(context);
    }

    public static String getPlatform(Context context)
    {
        return SDKPreferences.getPlatform(context);
    }

    public static int getPlatformVersion(Context context)
    {
        return SDKPreferences.getPlatformVersion(context);
    }
    
    public static Portal getPortal(Context context)
    {
        return Portal.fromString(SDKPreferences.getPortal(context));
    }

    /**
     * Registered means a stored username that is non-null, non-empty and does not start with "AN",
     * so "AN123" and "" both give false while "user1" gives true; the null test comes first so the
     * later calls on the value do not throw.
     */
    public static boolean isUserRegistered(Context context)
    {
        return SDKPreferences.getWsUsername(context) != null && !SDKPreferences.getWsUsername(context).startsWith("AN")
                && SDKPreferences.getWsUsername(context).length() != 0;
    }

    public static String getWsUsername(Context context)
    {
        return SDKPreferences.getWsUsername(context);
    }

    public static String getWsPassword(Context context)
    {
        return SDKPreferences.getWsPassword(context);
    }
    
    public static void resetSDK(Context context)
    {
        SDKPreferences.resetSdk(context);
    }
    
    public static void cleanSDKCache(Context context)
    {
        SDKPreferences.cleanSDKCache(context);
    }

    /**
     * A fixed string in this class, independent of anything saved through init.
     */
    public static String getSdkVersion()
    {
        return "1.14";
    }
}
