/*
 * Keeps the SDK's configuration, device data and user identifiers in one private SharedPreferences
 * file, reached through lazily created static preference and editor fields that every getter and
 * setter shares. Each setter writes through that shared editor and hands it to
 * PreferencesCheck.apply. There are two save methods, one taking the application builder and one
 * taking the device builder. Each first copies brand-specific legacy preferences into the current
 * file. Once both have run, they re-encrypt the stored credentials, move an old registration id
 * into the encrypted MRE entry and start the MigrationHelper check. A separate older preferences
 * file, chosen from the stored brand and application type, is read for flags and values kept by
 * earlier app versions.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.Portal;

import java.io.File;
import java.util.Map;
import java.util.UUID;

/**
 * Provides access to the shared preferences in which the data is stored
 *
 */
class SDKPreferences {
    /**
     * Suffix of the brand-specific legacy file names that migrateSharedPrefs copies from;
     * deleteOldSharedPref removes the first file in shared_prefs whose name contains it.
     */
    private static final String PREF_NAME = "_VP_WS_PREFS";
    /**
     * Suffix appended to a brand-specific app name to form the older preferences file opened by
     * getOldSharedPref.
     */
    private static final String PREF_NAME_OLD = "_PREFS";
    /**
     * Name of the current preferences file opened by getSharedPref, which all get and set calls
     * use.
     */
    private static final String PREF_NEW_NAME = "VP_WS_PREFS";

    /**
     * Written under PLATFORM by save(ApplicationInfo.Builder); a later setPlatform only affects
     * saves made after it.
     */
    private static String CURRENT_PLATFORM = "ANDROID";

    /**
     * Assigned in save(ApplicationInfo.Builder) before the key check; migrateSharedPrefs returns
     * at once while it is null, so a device save that runs before any application save copies
     * nothing.
     */
    private static BrandType CURRENT_BRAND;

    /**
     * Opened once and then reused; setMockData can replace it together with the editor.
     */
    private static SharedPreferences sharedPref;
    private static SharedPreferences.Editor editor;

    private static SharedPreferences oldSharedPref;
    private static SharedPreferences.Editor oldEditor;

    private static MigrationHelper migrationHelper;

    /**
     * Each flag is set by one of the two save methods; only when both are true do the saves
     * re-encrypt credentials, move the registration id and run checkMigration.
     */
    private static boolean appInfoInitialized;
    private static boolean deviceInfoInitialized;

    public static final String WS_USERNAME_OLD     = "username";
    public static final String WS_PASSWORD_OLD     = "password";
    @Deprecated
    public static final String PIN_HASH_ID         = "PIN_HASH_ID";

    //Strings for retrieving data from SharedPreferences
    //Information about the app
    public static final String API_KEY             = "API_KEY";
    /**
     * Values under this key and WS_PASSWORD are stored encrypted, so they should be read through
     * getWsUsername and getWsPassword rather than get.
     */
    public static final String WS_USERNAME         = "WS_USERNAME";
    public static final String WS_PASSWORD         = "WS_PASSWORD";
    public static final String PORTAL              = "PORTAL";
    public static final String BRAND_TYPE          = "BRAND_TYPE";
    public static final String PLATFORM_VERSION    = "PLATFORM_VERSION";
    public static final String PLATFORM            = "PLATFORM";
    public static final String APP_VERSION         = "APPLICATION_VERSION";
    public static final String APPLICATION         = "MOBILE_APPLICATION_TYPE";
    public static final String CUSTOM_URL          = "CUSTOM_URL";
    //Information about the device
    public static final String COUNTRY_ALPHA       = "COUNTRY_ALPHA";
    public static final String LANGUAGE_ALPHA      = "LANGUAGE_ALPHA";
    public static final String DEVICE_TOKEN        = "DEVICE_TOKEN";
    public static final String MANUFACTURER        = "MANUFACTURER";
    public static final String MODEL               = "MODEL";
    public static final String PHONE_NAME          = "PHONE_NAME";
    public static final String SERIAL_NUMBER       = "SERIAL_NUMBER";
    //Information about the user
    public static final String MRE = "MRE";

    public static final String USERMD5                 = "_VP_WS_USERMD5";
    @Deprecated
    public static final String USER_REGISTRATION_ID    = "USER_REGISTRATION_ID";
    public static final String USER_ID                 = "USER_ID";

    //Old Strings for retrieving data from Old Shared Preferences
    //for AppSharedPreferences
    public static final String IMEI                            = "device_imei";
    /**
     * These keys are looked up only in the older preferences file returned by getOldSharedPref,
     * never in the current file.
     */
    public static final String HOTSPOT_IS_ACTIVE_OLD           = "hotspot_is_active";
    public static final String LOYALTY_ENABLED                 = "payment_disabled";
    public static final String PREV_VERSION_CODE               = "version_code";
    public static final String PUSH_NOTIFICATION_ENABLED_OLD   = "push_notifications";

    /**
     * Replaces the stored preferences, editors and initialization state, used by tests
     *
     * @param sharedPref preferences
     * @param editor editor for preferences
     * @param oldSharedPref old preferences
     * @param oldEditor editor for old preferences
     * @param migrationHelper {@link MigrationHelper}
     */
    static void setMockData(SharedPreferences sharedPref, SharedPreferences.Editor editor, SharedPreferences oldSharedPref,
                            SharedPreferences.Editor oldEditor, MigrationHelper migrationHelper, boolean appInfoInitialized, boolean deviceInfoInitialized) {
        // When non-null, the supplied editors are what getEditor and getOldEditor return, so no
        // preferences file is opened for writes.
        SDKPreferences.editor = editor;
        SDKPreferences.sharedPref = sharedPref;

        SDKPreferences.oldEditor = oldEditor;
        SDKPreferences.oldSharedPref = oldSharedPref;

        SDKPreferences.migrationHelper = migrationHelper;

        SDKPreferences.appInfoInitialized = appInfoInitialized;
        SDKPreferences.deviceInfoInitialized = deviceInfoInitialized;
    }

    static void setPlatform(String platform){
        CURRENT_PLATFORM = platform;
    }

    static void set(Context context, String field, String value) {
        // getEditor must run before PreferencesCheck.apply because it creates the static editor
        // field that apply then receives.
        getEditor(context).putString(field, value);
        PreferencesCheck.apply(editor);
    }

    static void setOldPreferences(Context context, String field, String value) {
        // Same ordering as set: getOldEditor creates oldEditor before it is applied.
        getOldEditor(context).putString(field, value);
        PreferencesCheck.apply(oldEditor);
    }

    static void setInt(Context context, String field, int value) {
        getEditor(context).putInt(field, value);
        PreferencesCheck.apply(editor);
    }
    static String get(Context context, String field) {
        // Returns null when the key is missing; Android's getString throws ClassCastException if
        // the key holds an int, as PLATFORM_VERSION and USER_ID do.
        return getSharedPref(context).getString(field, null);
    }
    static int getInt(Context context, String field) {
        // -1 stands for a missing key, so getUserId, getUserRegistrationId and getPlatformVersion
        // all report -1 as unset.
        return getSharedPref(context).getInt(field, -1);
    }

    public static String getApiKey(Context context){
        return get(context, API_KEY);
    }
    static String getApplication(Context context){
        return get(context, APPLICATION);
    }
    static String getAppVersion(Context context){
        return get(context, APP_VERSION);
    }
    static String getPlatform(Context context){
        return get(context, PLATFORM);
    }
    static int getPlatformVersion(Context context){
        return getInt(context, PLATFORM_VERSION);
    }
    static String getSdkVersion(){
        // Fixed version string, also returned by getSDKVersion.
        return "1.14";
    }
    static String getBrandType(Context context){
        return get(context, BRAND_TYPE);
    }
    static String getPortal(Context context){
        return get(context, PORTAL);
    }
    static String getWsUsername(Context context){
        return getWsUserInformation(context, WS_USERNAME);
    }
    static String getWsPassword(Context context){
        return getWsUserInformation(context, WS_PASSWORD);
    }

    /**
     * A value carrying the AES_CBC prefix is decrypted directly. Any other non-null value is
     * decrypted with the older routine and immediately written back in the AES_CBC format, so each
     * legacy value is converted on its first read. A missing key yields null without any write.
     */
    private static String getWsUserInformation(Context context, String key) {
        String valueEncrypted = get(context, key);
        String value = null;
        if(valueEncrypted != null) {
            if(valueEncrypted.startsWith("AES_CBC")) {
                value = AESUtil.decryptCredentials(context, valueEncrypted);
            } else {
                // Migrate value to the AES_CBC format
                value = AESUtil.decryptAESCredentials(context, valueEncrypted);
                set(context, key, AESUtil.encryptCredentials(context, value));
            }
        }
        return value;
    }

    static String getCountryAlpha2(Context context){
        return get(context, COUNTRY_ALPHA);
    }
    static String getLanguageAlpha2(Context context){
        return get(context, LANGUAGE_ALPHA);
    }
    static String getDeviceToken(Context context){
        return get(context, DEVICE_TOKEN);
    }
    static String getSerialNumber(Context context){
        return get(context, SERIAL_NUMBER);
    }
    static String getModel(Context context){
        return get(context, MODEL);
    }
    static String getManufacturer(Context context){
        return get(context, MANUFACTURER);
    }
    static String getPhoneName(Context context){
        return get(context, PHONE_NAME);
    }

    /**
     * Creates the editor from the shared preferences on first use. The same editor instance then
     * collects every write across calls.
     */
    static SharedPreferences.Editor getEditor(Context context){
        if (editor == null) {
            sharedPref = getSharedPref(context);
            editor = sharedPref.edit();
        }

        return editor;
    }

    /**
     * Opens the current file in private mode on the first call and caches it; contexts passed on
     * later calls are not used.
     */
    static SharedPreferences getSharedPref(Context context){
        if (sharedPref == null) {
            sharedPref = context.getSharedPreferences(PREF_NEW_NAME, Context.MODE_PRIVATE);
        }

        return sharedPref;
    }

    /**
     * Android treats putString with null as removing the key, so the string entries below
     * disappear. Int entries are written as -1, which is also what getInt returns for a missing
     * key, so readers see the same value either way. After the values, basic auth override,
     * service updater and cache are reset as well.
     */
    static void resetSdk(Context context) {
        // Empty all local values
        set(context, USERMD5, null);
        set(context, BRAND_TYPE, null);
        setInt(context, PLATFORM_VERSION, -1);
        set(context, PLATFORM, null);
        set(context, APP_VERSION, null);
        set(context, APPLICATION, null);
        set(context, CUSTOM_URL, null);
        set(context, COUNTRY_ALPHA, null);
        set(context, DEVICE_TOKEN, null);
        set(context, LANGUAGE_ALPHA, null);
        set(context, MANUFACTURER, null);
        set(context, MODEL, null);
        set(context, SERIAL_NUMBER, null);
        set(context, WS_USERNAME, null);
        set(context, WS_PASSWORD, null);
        set(context, PHONE_NAME, null);
        set(context, PORTAL, null);
        setInt(context, USER_ID, -1);
        setInt(context, USER_REGISTRATION_ID, -1);
        set(context, MRE, null);

        // clear basic auth override in http connection
        BasicAuthLayer.cancelOverrideBasicAuth();

        // reset the service updater
        ServiceUpdater.getInstance(context).reset();

        // clear the cache
        CacheManager.clearCache(context);
    }

    /**
     * The context is not used; the cache is cleared through CacheManager's app-start path.
     */
    static void cleanSDKCache(Context context){
        CacheManager.clearCacheAtAppStart();
    }

    /**
     * Converts the stored application name with ApplicationType.fromString.
     */
    static ApplicationType getApplicationType(Context context) {
        String application = getApplication(context);

        return ApplicationType.fromString(application);
    }

    /**
     * Scans the app's shared_prefs directory, deletes only the first file whose name contains
     * PREF_NAME, then stops.
     */
    private static void deleteOldSharedPref(Context context){
        File shared_prefs = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        if(shared_prefs.exists() && shared_prefs.isDirectory()){
            File files[] = shared_prefs.listFiles();
            for(File file : files){
                if(file.getName().contains(PREF_NAME)){
                    file.delete();
                    break;
                }
            }
        }
    }

    /**
     * Copies every entry of the current brand's legacy file into the current file, keeping each
     * String, Integer, Boolean, Float or Long value under the same key and type. Values of any
     * other type, such as string sets, are skipped. A null brand, or a brand with no legacy file,
     * returns without touching anything.
     */
    private static void migrateSharedPrefs(Context context){
        if(CURRENT_BRAND == null){
            return;
        }

        SharedPreferences prefs = null;

        if(CURRENT_BRAND == BrandType.NETTO){
            prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name_nto)+PREF_NAME, Context.MODE_PRIVATE);
        } else if(CURRENT_BRAND == BrandType.RALDETEC){
            prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name_old_edk)+PREF_NAME, Context.MODE_PRIVATE);
        } else if(CURRENT_BRAND == BrandType.TSG){
            prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name_old_tsg)+PREF_NAME, Context.MODE_PRIVATE);
        } else if(CURRENT_BRAND == BrandType.MARKTKAUF){
            prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name_old_marktkauf)+PREF_NAME, Context.MODE_PRIVATE);
        } else{
            return;
        }

        // An empty legacy file has nothing to copy, so it is only deleted.
        if(prefs == null || prefs.getAll() ==null || prefs.getAll().size() ==0){
            deleteOldSharedPref(context);
            return;
        }

        if(editor == null) {
            editor = getEditor(context);
        }

        for(Map.Entry<String, ?> entry : prefs.getAll().entrySet()){
            if (entry != null && entry.getValue() != null){
                if(entry.getValue().getClass().equals(String.class)){
                    editor.putString(entry.getKey(), (String)entry.getValue());
                }else if(entry.getValue().getClass().equals(Integer.class)) {
                    editor.putInt(entry.getKey(), (Integer) entry.getValue());
                }else if(entry.getValue().getClass().equals(Boolean.class)) {
                    editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                }else if(entry.getValue().getClass().equals(Float.class)) {
                    editor.putFloat(entry.getKey(), (Float) entry.getValue());
                }else if(entry.getValue().getClass().equals(Long.class)) {
                    editor.putLong(entry.getKey(), (Long) entry.getValue());
                }
            }
        }
        // The copied entries are applied before the legacy file is deleted.
        PreferencesCheck.apply(editor);
        deleteOldSharedPref(context);
    }

    /**
     * Brand and application type come from the builder for the custom portal and otherwise from
     * ApiKeyHelper's maps keyed by API key. Once they are resolved, credentials are stored
     * encrypted and the remaining application fields are written.
     */
    static void save(Context context, ApplicationInfo.Builder applicationInfo) {
        //Init in case of custom apps
        Portal portal = applicationInfo.getPortal();
        //The list of all apps with there data is set in the ApiKeyHelper Class
        ApiKeyHelper.init();
        String apikey = applicationInfo.getApiKey();

        //loading right brandType and applicationType by brand API key or get it from the builder (custom apps)
        BrandType brand = Portal.CUSTOM.equals(portal)?applicationInfo.getBrandType() : ApiKeyHelper.getBrandMap().get(apikey);
        ApplicationType application = Portal.CUSTOM.equals(applicationInfo.getPortal())?applicationInfo.getApplicationType() : ApiKeyHelper.getApplicationTypeMap().get(apikey);

        //initializing sdk for other getter
        CURRENT_BRAND = brand;
        // If either lookup is missing, for example for a key absent from ApiKeyHelper's maps,
        // IllegalArgumentException is thrown before migration or any write happens.
        if(brand == null || application == null){
            throw new IllegalArgumentException("Invalid API key.");
        }
        //Migrate from old SharedPrefs to new SharedPrefs
        migrateSharedPrefs(context);
        //Initialize the CatchManager in SDK
        CacheManager.init(context);

        //Getting platform information
        String platform = CURRENT_PLATFORM;
        // Stored with setInt, so PLATFORM_VERSION must be read with getInt.
        int android_version = Build.VERSION.SDK_INT;

        //Saving the data to the SDKPrefences
        if(applicationInfo.getWsPassword() != null) {
            set(context, WS_PASSWORD, AESUtil.encryptCredentials(context, applicationInfo.getWsPassword()));
        }

        // Null credentials are skipped, so a save without them keeps the previously stored values.
        if(applicationInfo.getWsUsername() != null){
            set(context, WS_USERNAME, AESUtil.encryptCredentials(context, applicationInfo.getWsUsername()));
        }

        set(context, API_KEY, apikey);
        set(context, PORTAL, portal.name());
        set(context, BRAND_TYPE, brand.name());
        setInt(context, PLATFORM_VERSION, android_version);
        set(context, PLATFORM, platform);
        set(context, APP_VERSION, applicationInfo.getAppVersion());
        set(context, APPLICATION, application.name());
        set(context, CUSTOM_URL, applicationInfo.getCustomURL());

        //Check if everything is already initialized and migrate information if true
        appInfoInitialized = true;
        // Reading through getWsUsername and getWsPassword decrypts the stored values, and the
        // writes store them freshly encrypted.
        if(appInfoInitialized && deviceInfoInitialized){
            set(context, WS_USERNAME, AESUtil.encryptCredentials(context, getWsUsername(context)));
            set(context, WS_PASSWORD, AESUtil.encryptCredentials(context, getWsPassword(context)));

            // getInt returns -1 when the key is absent, so a missing registration id skips the
            // move into MRE.
            int id_old_registration = getUserRegistrationId(context);
            if (id_old_registration != -1) {
                setMREId(context, id_old_registration);
                set(context, USER_REGISTRATION_ID, null);
            }

            set(context, PIN_HASH_ID, null);
            // Reached only once both save methods have run at least once in this process.
            checkMigration(context);
        }
    }

    /**
     * Country and language are written even when null; the token and serial are written only when
     * given. Manufacturer and model fall back to the Build values when missing.
     */
    static void save(Context context, DeviceInfo.Builder deviceInfo) {
        //Migrate from old SharedPrefs to new SharedPrefs
        migrateSharedPrefs(context);

        //Saving the data to the SDKPrefences
        set(context, COUNTRY_ALPHA, deviceInfo.getCountryAlpha2());
        set(context, LANGUAGE_ALPHA, deviceInfo.getLanguageAlpha2());

        if (deviceInfo.getDeviceToken() != null) {
            set(context, DEVICE_TOKEN, deviceInfo.getDeviceToken());
        }

        // When the builder has no serial and none is stored, a random UUID is stored. A second
        // save without a serial then finds that UUID and keeps it.
        if (deviceInfo.getSerialNumber() != null) {
            set(context, SERIAL_NUMBER, deviceInfo.getSerialNumber());
        } else if(getSerialNumber(context) == null){
            set(context, SERIAL_NUMBER, UUID.randomUUID().toString());
        }

        String manufacturer = deviceInfo.getManufacturer() != null ? deviceInfo.getManufacturer() : Build.MANUFACTURER;
        // The phone name falls back to manufacturer and model joined with no separator, e.g.
        // "Acme" and "X1" give "AcmeX1".
        String model = deviceInfo.getModel() != null ? deviceInfo.getModel() : Build.MODEL;

        set(context, MANUFACTURER, manufacturer);
        set(context, MODEL, model);
        set(context, PHONE_NAME, deviceInfo.getPhoneName() != null ? deviceInfo.getPhoneName() : manufacturer + model);

        //Check if everything is already initialized and migrate information if true
        deviceInfoInitialized = true;
        // This is the same completion step as in the application save. Whichever save runs second
        // performs it, and it runs again on every later save once both flags are set.
        if(appInfoInitialized && deviceInfoInitialized){
            set(context, WS_USERNAME, AESUtil.encryptCredentials(context, getWsUsername(context)));
            set(context, WS_PASSWORD, AESUtil.encryptCredentials(context, getWsPassword(context)));

            int id_old_registration = getUserRegistrationId(context);
            if (id_old_registration != -1) {
                setMREId(context, id_old_registration);
                set(context, USER_REGISTRATION_ID, null);
            }

            set(context, PIN_HASH_ID, null);

            checkMigration(context);
        }

    }

    /**
     * Creates the MigrationHelper with the first context it sees and reuses it for every later
     * check.
     */
    static void checkMigration(Context context){
        if(migrationHelper == null) {
            migrationHelper = new MigrationHelper(context);
        }
        migrationHelper.checkForMigration(context);
    }

    @Deprecated
    static void setUserMd5(Context context, String value){
        set(context, USERMD5, value);
    }
    @Deprecated
    static String getUserMd5(Context context){
        return get(context, USERMD5);
    }

    /**
     * This method is only used for migration and should never be used on another place
     */
    @Deprecated
    static int getUserRegistrationId(Context context){
        return getInt(context, USER_REGISTRATION_ID);
    }

    static void setMREId(Context context, int id){
        // The id is converted to text and encrypted like the credentials, so getMREId has to
        // decrypt and parse it.
        String password = AESUtil.encryptCredentials(context, String.valueOf(id));
        set(context, MRE, password);
    }

    /**
     * Returns -1 when nothing is stored or when the decrypted text is not an integer. A value
     * without the AES_CBC prefix is decrypted with the older routine and rewritten in the new
     * format; e.g. a legacy entry decrypting to "42" is saved again encrypted and 42 is returned.
     */
    static int getMREId(Context context){
        String idMREEnc = get(context, MRE);
        if(idMREEnc == null){
            return -1;
        } else {
            String idMRE = null;
            if(idMREEnc.startsWith("AES_CBC")) {
                idMRE = AESUtil.decryptCredentials(context, idMREEnc);
            } else {
                // Migrate mre unique identifier to the AES_CBC format
                idMRE = AESUtil.decryptAESCredentials(context, idMREEnc);
                try {
                    setMREId(context, Integer.valueOf(idMRE));
                } catch(Exception e) {
                    // A legacy value that does not parse is left unconverted and read as -1.
                    return -1;
                }
            }
            try {
                return Integer.parseInt(idMRE);
            } catch(Exception e) {
                return -1;
            }
        }
    }

    static void setUserId(Context context, int id){
        setInt(context, USER_ID, id);
    }
    static int getUserId(Context context){
        return getInt(context, USER_ID);
    }

    static String getSDKVersion(){
        return getSdkVersion();
    }

    /**
     * Mirrors getEditor for the older file, creating oldEditor once and reusing it.
     */
    static SharedPreferences.Editor getOldEditor(Context context){
        if (oldEditor == null) {
            oldSharedPref = getOldSharedPref(context);
            oldEditor = oldSharedPref.edit();
        }

        return oldEditor;
    }

    /**
     * Picks the legacy file name from the stored brand and, for one brand, from the application
     * type as well. The result is cached after the first call, so a later change of the stored
     * brand does not switch files.
     */
    static SharedPreferences getOldSharedPref(Context context){
        if (oldSharedPref == null) {
            String brandType = getBrandType(context);
            String applicationType = getApplication(context);

            String appName = "";
            switch (BrandType.fromString(brandType)){
                case LIDL:      appName = context.getResources().getString(R.string.app_name_old_lidl); break;
                case RALDETEC:     switch (ApplicationType.fromString(applicationType)){
                                    case OVERALL:   appName = context.getResources().getString(R.string.app_name_old_edk); break;
                                    case OVERALLMK: appName = context.getResources().getString(R.string.app_name_old_marktkauf); break;
                                }
                                break;
                case NETTO:     appName = context.getResources().getString(R.string.app_name_old_nto); break;
                case TSG:       appName = context.getResources().getString(R.string.app_name_old_tsg); break;
                case VALUEPHONE: appName = context.getResources().getString(R.string.app_name_old_slm); break;
                case MARKTKAUF: appName = context.getResources().getString(R.string.app_name_old_marktkauf); break;
            }
            oldSharedPref = context.getSharedPreferences(appName+PREF_NAME_OLD, Context.MODE_PRIVATE);
        }

        return oldSharedPref;
    }

    /**
     * Reads a boolean from the old shared preferences, used for migration
     */
    static boolean getBooleanPreferenceForMigration(String key, Context context){
        return getOldSharedPref(context).getBoolean(key, false);
    }

    /**
     * Push notifications count as enabled unless the old preferences store a value other than "true"
     */
    static boolean isPushNotificationEnabled(Context context){
        String push_notification = getOldSharedPref(context).getString(PUSH_NOTIFICATION_ENABLED_OLD, null);
        return push_notification == null || push_notification.equals("true");
    }

    /**
     * Reads the hotspot flag from the old shared preferences
     */
    static boolean isHotSpotActive(Context context){
        return getOldSharedPref(context).getBoolean(HOTSPOT_IS_ACTIVE_OLD, false);
    }

    /**
     * Reads the loyalty flag from the old shared preferences
     */
    static boolean isLoyaltyEnabled(Context context){
        return getOldSharedPref(context).getBoolean(LOYALTY_ENABLED, false);
    }

    /**
     * Reads the IMEI stored in the old shared preferences
     */
    static String getOldImei(Context context){
        return getOldSharedPref(context).getString(IMEI, null);
    }

    /**
     * Unlike save(DeviceInfo.Builder), which keeps the stored token when the builder has none,
     * this always overwrites the token, including with null.
     */
    public static void setDeviceToken(Context context, String deviceToken) {
        set(context, DEVICE_TOKEN, deviceToken);
    }
}
