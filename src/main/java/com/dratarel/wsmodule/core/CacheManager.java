package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.simpletags.TagCacheService;
import com.dratarel.wsmodule.models.simpletags.TagCacheServices;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static cache facade over DiskCache. init must run before the other methods, which throw when it
 * has not.
 */
class CacheManager {

	private static final String LOG_TAG = "CacheManager";
	
	private static final String SDK_CACHE_FOLDER_NAME = "sdk";

	private static CacheManager instance = null;

	private static final int DISK_CACHE_SIZE = 1024 * 1024 * 15;
	private static final int VALUE_COUNT_PER_CACHE_ENTRY = 1;
	private static final String SERVICE_UPDATER = "ServiceUpdater";

	private static DiskCache mDiskCache;

	private static Context context;
	private static TagCacheServices cacheServices;

	/**
	 * Initialize the cache with the given context.
	 * 
	 * @param context
	 * 		context to create the cache with
	 */
	static void init(Context context) {
		// Only the first call creates the instance. Contexts passed later are ignored.
		if (instance == null) {
			instance = new CacheManager(context);
		}
	}

	CacheManager(Context context) {
		// The context is kept in a static field for the life of the process.
		CacheManager.context = context;
		try {
			initCache(context);
			
			// load the cache configuration in the background
			new Thread() {
                public void run() {
                	cacheServices = CacheUtils.getCacheServices(context, R.raw.client_side_cache_config);
                };
                
            }.start();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void initCache(Context context) throws IOException {
		// get cache dir
		String cacheDirPath = context.getFilesDir().getAbsolutePath() + File.separator + SDK_CACHE_FOLDER_NAME;
		File cacheDir = new File(cacheDirPath);
		mDiskCache = DiskCache.open(cacheDir);
	}
	

	/**
	 * Sets the response of the requested service in the cache.
	 * 
	 * @param namespace
	 * 		namespace of the service
	 * @param methodName
	 * 		method name of the service
	 * @param url
	 * 		url of the service
	 * @param parameters
	 * 		copied or encrypted parameters as string
	 * @param object
	 * 		response to cache
	 */
	static void setResponseToCache(String namespace, String methodName, String url, String parameters,
			Object object) {
		if (context == null || mDiskCache == null) {
			throw new NullPointerException("CacheManager not initialized !!");
		}
		
		try {
			String serviceId = namespace + "." + methodName;

			TagCacheService service = CacheUtils.getCacheService(cacheServices, serviceId);	
			// Only services listed in the configuration are cached. Other responses are skipped
			// without notice.
			if(service != null) {
				
				DiskCache.CacheEntry entry = new DiskCache.CacheEntry(
						serviceId,
						CacheUtils.serializeSoapObject(object),
						CacheUtils.minutesToMilliseconds(service.getCacheTimeMinutes()),
						service.isCleanCacheOnAppStart()
				);
				// The key depends on parameters, url and method name, so the same call with
				// different parameters gets its own entry.
				mDiskCache.writeFile(CacheUtils.generateKey(parameters, url, methodName), entry);
				
			} 
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Gets the response of the requested service from the cache.
	 * 
	 * @param namespace
	 * 		namespace of the service
	 * @param methodName
	 * 		method name of the service
	 * @param url
	 * 		url of the service
	 * @param parameters
	 * 		copied or encrypted parameters as string
	 * 
	 * @return the cached response or null if loading the cache failed
	 * 		or no cache for the service exists
	 */
	static Object getResponseFromCache(String namespace, String methodName,
			String url, String parameters) {
		
		if (context == null || mDiskCache == null) {
			throw new NullPointerException("CacheManager not initialized !!");
		}
		try {
			String serviceId = namespace + "." + methodName;

			TagCacheService service = CacheUtils.getCacheService(cacheServices, serviceId);	
			List<String> cleanCacheByIds = CacheUtils.getCleanByServiceIds(cacheServices, serviceId);
			
			// Entries of every service configured to be cleaned by this one are removed first.
			// This happens even when this service itself is not cached.
			if(cleanCacheByIds.size() > 0) {
				List<String> urls = new ArrayList<String>();
				
				for(String key : mDiskCache.getCachedFiles()) {
					// File names carry a ".sdk" suffix and keys do not, so the suffix is stripped
					// before reading and removing.
					DiskCache.CacheEntry entry = mDiskCache.readFile(key.replace(".sdk", ""));
					
					if(entry != null && cleanCacheByIds.contains(entry.getServiceId())) {
						urls.add(key.replace(".sdk", ""));
					}
				}
				
				mDiskCache.removeAllKeys(urls);
			}
			
			if(service != null) {
				String key = CacheUtils.generateKey(parameters, url, methodName);
				
				DiskCache.CacheEntry entry = mDiskCache.readFile(key);
				if(entry == null) {
					return null;
				}
				// An expired entry is deleted on read and null is returned, so the caller fetches
				// a fresh response.
				if(!mDiskCache.isExpired(entry)) {
					return CacheUtils.deserializeSoapObject(entry.getData());
				} else {
					mDiskCache.removeKey(key);
				}
			} 
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}



	/**
	 * Sets the service updater response in the cache.
	 * 
	 * @param object
	 * 		response to cache
	 * @param url
	 * 		url the response belongs to
	 */
	static void setServiceUpdaterToCache(Object object, String url) {
		if (context == null || mDiskCache == null) {
			throw new NullPointerException("CacheManager not initialized !!");
		}
		try {
			TagCacheService service = CacheUtils.getCacheService(cacheServices, SERVICE_UPDATER);	
			
			if(service != null) {
				
				// Uses Java serialization instead of SOAP serialization. The object must be
				// Serializable and is read back with deserialize.
				DiskCache.CacheEntry entry = new DiskCache.CacheEntry(
						SERVICE_UPDATER,
						CacheUtils.serialize(object),
						CacheUtils.minutesToMilliseconds(service.getCacheTimeMinutes()),
						service.isCleanCacheOnAppStart()
				);
				// Gives the hash of "ServiceUpdater" + url followed by "_serviceupdater".
				mDiskCache.writeFile(CacheUtils.generateKey(SERVICE_UPDATER, url, SERVICE_UPDATER), entry);
			} 
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Gets the service updater response from the cache.
	 * 
	 * @param url
	 * 		url the response belongs to
	 * 
	 * @return the cached response or null
	 */
	static Object getServiceUpdaterResponseFromCache(String url) {
		if (context == null || mDiskCache == null) {
			throw new NullPointerException("CacheManager not initialized !!");
		}
		try {
			String key = CacheUtils.generateKey(SERVICE_UPDATER, url, SERVICE_UPDATER);
			
			DiskCache.CacheEntry entry = mDiskCache.readFile(key);
				
			if(!mDiskCache.isExpired(entry)) {
				return CacheUtils.deserialize(entry.getData());	
			} else {
				mDiskCache.removeKey(key);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return null;
	}


	/**
	 * Clears all cache files.
	 */
	static void clearCache(Context context) {
		if (CacheManager.context == null || mDiskCache == null) {
			throw new NullPointerException("CacheManager not initialized !!");
		}

		try {
			mDiskCache.clear();
			// The cache is reopened after clearing so later calls still have a usable DiskCache.
			initCache(context);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delete all cached services that have flag cleanOnStart true.
	 */
	static void clearCacheAtAppStart() {
		
		// Unlike the other methods, this one throws IllegalStateException when called before init.
		if (context == null || mDiskCache == null) {
			throw new IllegalStateException("Cache not initialized. You need to init the sdk first.");
		}
		try {
			List<String> removeAll = new ArrayList<String>();
			
			for(String key : mDiskCache.getCachedFiles()) {
				DiskCache.CacheEntry entry = mDiskCache.readFile(key.replace(".sdk", ""));
				
				if(entry != null && entry.isRemoveAtAppStart()) {
					removeAll.add(key.replace(".sdk", ""));
				}
			}
			
			mDiskCache.removeAllKeys(removeAll);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
