package com.dratarel.wsmodule.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Xml;

import com.dratarel.wsmodule.models.simpletags.TagCacheCleanByService;
import com.dratarel.wsmodule.models.simpletags.TagCacheService;
import com.dratarel.wsmodule.models.simpletags.TagCacheServices;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Helpers for CacheManager: object and SOAP serialization, key hashing, and reading the cache
 * configuration.
 */
class CacheUtils {
	
	/**
	 * Serializes the given object to byte array.
	 * Object has to implement {@link java.io.Serializable}.
	 * 
	 * @param object
	 * 		object to serialize
	 * @return
	 * 		object as byte array
	 */
	static byte[] serialize(Object object) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutput out = null;
		try {
		  out = new ObjectOutputStream(bos);   
		  out.writeObject(object);
		  out.flush();
		  // Returns null if writing fails. For example, a non-Serializable object raises
		  // NotSerializableException, which is an IOException.
		  byte[] data = bos.toByteArray();
		  return data;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
		  try {
		    bos.close();
		  } catch (IOException ex) {
		    // ignore close exception
		  }
		}
		return null;
	}

	/**
	 * Converts a byte array to an object. If any error occurred,
	 * null is returned.
	 * 
	 * @param data
	 * 		bytes to create object from
	 * @return
	 * 		object or null
	 */
	static Object deserialize(byte[] data) {
		// Null data, unknown classes and corrupt bytes all yield null.
		if (data != null) {
			ByteArrayInputStream bis = new ByteArrayInputStream(data);
			ObjectInput in = null;
			try {
				in = new ObjectInputStream(bis);
				return in.readObject(); 
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException ex) {
					// ignore close exception
				}
			}
		}
		return null;
	}
	
	/**
	 * Converts a {@link SoapObject} to a byte array.
	 * Uses KSOAP serialization.
	 * 
	 * @param object
	 * 		object to serialize
	 * @return
	 * 		object as byte array
	 */
	static byte[] serializeSoapObject(Object object) {
		// This value must match the one in deserializeSoapObject, or cached bytes may not parse
		// back.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.setOutputSoapObject(object);
		
		XmlSerializer serializer = Xml.newSerializer();
		ByteArrayOutputStream writer = new ByteArrayOutputStream();
		try {
			serializer.setOutput(writer, "UTF-8");

			envelope.write(serializer);

			serializer.flush();
		} catch (Exception e) {
		}
		// Any write failure is swallowed, and whatever was written so far is returned, possibly
		// nothing.
		return writer.toByteArray();
    }
	
	/**
     * Creates SoapObject from serialized xml.
     * @param data the xml as bytes
     * @return the SoapObject created from xml or null if parsing failed.
     */
	static SoapObject deserializeSoapObject(byte[] data) {
    	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

		SoapObject object = null;
		try {
			ByteArrayInputStream reader = new ByteArrayInputStream(data);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(reader, "UTF-8");

			envelope.parse(parser);
			// If the body is not a SoapObject, the cast throws ClassCastException. It is caught
			// below, so the result is null.
			object = (SoapObject) envelope.bodyIn;

		} catch (Exception e) {
		}
		return object;
    }
	
	/**
	 * Creates an SHA-2 256 Bit hash from the given string.
	 * 
	 * @param string
	 * 		string to hash
	 * @return
	 * 		SHA string as lower case string
	 */
	static String sha256(String string) {
		MessageDigest digester;
		try {
			digester = MessageDigest.getInstance("SHA256");
			// Bytes are taken in the platform default charset.
			digester.update(string.getBytes());
			byte[] hash = digester.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < hash.length; i++) {
				hexString.append(Integer.toHexString(0xFF & hash[i]));
			}

			return hexString.toString();
			
		} catch (NoSuchAlgorithmException e) {
		}
		// Returns an empty string if the algorithm is unavailable.
		return "";
	}
	
	/**
	 * Generates a key for the given parameters. The input-parameters
	 * are put together and hashed. After which a "_" followed by a param is
	 * added to the hash. Then all characters other than a-z, 0-9, "_" and "-"
	 * are removed.
	 * 
	 * @param parameters
	 * 		additional parameters for a unique key
	 * @param url
	 * 		url of the service
	 * @param param
	 * 		suffix parameter to make the key unique
	 * @return
	 * 		generated key
	 */
	static String generateKey(String parameters, String url, String param) {
		StringBuffer key = new StringBuffer();
		// A null parameters or url is concatenated as the text "null".
		key.append(sha256(parameters + url));
		key.append("_");
		key.append(param);
		
		// only a-z0-9 allowed plus - and _
		String k = key.toString().toLowerCase().replaceAll("[^a-z0-9_-]", "");
		
		return k;
	}

	/**
	 * Read the configuration file.
	 * 
	 * @param context
	 * 		context to access resources from
	 * @param id
	 * 		xml file
	 * @return
	 * 		newly created {@link TagCacheServices}
	 */
	static TagCacheServices getCacheServices(Context context, int id) {
		InputStream source = getInputStreamFromXml(context, id);
		Serializer serializer = new Persister();
		
		try {
			// Any parse error yields null, which CacheManager treats as no service configured.
			TagCacheServices services = serializer.read(TagCacheServices.class, source);
			return services;
		} catch (Exception e) {
			
		}
		return null;
	}
	
	/**
	 * Get the raw resource as input stream.
	 *  
	 * @param context
	 * 		the context to access resources
	 * @param id
	 * 		the resource id to access
	 * @return
	 * 		the requested raw resource as input stream
	 */
	static InputStream getInputStreamFromXml(Context context, int id) {
		Resources resources = context.getResources();
        InputStream is = resources.openRawResource(id);
        return is;
	}
	
	/**
	 * Converts minutes to milliseconds.
	 * 
	 * @param minutes
	 * 		minutes to convert
	 * @return
	 * 		the given minutes as milliseconds
	 */
	static long minutesToMilliseconds(int minutes) {
		// For example, 15 minutes gives 900000 ms in either branch.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			return TimeUnit.MINUTES.toMillis(minutes);
		} else {
			return minutes * 60 * 1000;
		}
	}
	
	/**
	 * Returns the first service whose id equals the given one exactly. A null configuration gives
	 * null.
	 */
	static TagCacheService getCacheService(TagCacheServices services, String method) {
		
		if(services != null) {
			for(TagCacheService s : services.getServices()) {
				if(s.getId().equals(method)) {
					return s;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Finds the ids of all services whose clean-cache-by list contains
	 * the given service id (whitespace in the list entries is ignored).
	 * 
	 * @param services
	 * 		the cache configuration
	 * @param method
	 * 		the service id to look for
	 * @return
	 * 		ids of the services whose cache is cleaned by the given service
	 */
	static List<String> getCleanByServiceIds(TagCacheServices services, String method) {
		List<String> usedInIds = new ArrayList<String>();
		
		if(services != null && method != null) {
			for(TagCacheService s : services.getServices()) {
				
				List<TagCacheCleanByService> cleanByServices = s.getCleanCacheByServices().getListOfServices();
				
				if(cleanByServices != null && cleanByServices.size() > 0) {
					for(TagCacheCleanByService cleanBy : cleanByServices) {
						// Whitespace is removed from entries, so " ns . method " matches
						// "ns.method". A service that lists the same id twice is added twice.
						if(method.equals(cleanBy.getText().replaceAll("\\s+", ""))) {
							usedInIds.add(s.getId());
						}
					}
				}
			}
		}
		
		return usedInIds;
	}
	
}
