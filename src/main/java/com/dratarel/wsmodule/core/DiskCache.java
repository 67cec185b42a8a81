/*
 * Stores cache entries on disk, one Java-serialized CacheEntry per file named key plus .sdk,
 * inside a single directory that is created on the first write. readFile returns null for a
 * missing file, and isExpired treats null as expired, so a miss and a stale entry look the same to
 * callers. Entries can be removed one at a time, from a list of keys, or by clearing the whole
 * directory.
 */
package com.dratarel.wsmodule.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiskCache
{
	static final String FILE_EXTENSION = ".sdk";
	private File directory;

	private DiskCache(File directory)
	{
		this.directory = directory;
	}

	public static DiskCache open(File file)
	{
		return new DiskCache(file);
	}

	/**
	 * Overwrites any existing file for the name. A FileNotFoundException is printed and swallowed,
	 * leaving nothing written; other IOExceptions propagate after the streams are closed.
	 */
	public void writeFile(String name, CacheEntry cacheEntry) throws IOException
	{
		ObjectOutputStream inputStream = null;
		FileOutputStream outputStream = null;

		try
		{
			if (!directory.exists())
				directory.mkdirs();

			File file;
			file = new File(directory.getPath() + "/" + name + FILE_EXTENSION);
			outputStream = new FileOutputStream(file);
			inputStream = new ObjectOutputStream(outputStream);

			inputStream.writeObject(cacheEntry);

			inputStream.flush();
			inputStream.close();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (outputStream != null)
				outputStream.close();
			if (inputStream != null)
				inputStream.close();
		}
	}

	/**
	 * Returns null when the file is missing or holds a class that cannot be loaded; other I/O and
	 * stream errors propagate as IOException.
	 */
	CacheEntry readFile(String name) throws IOException
	{
		FileInputStream inputStream = null;
		ObjectInputStream objectInputStream = null;
		try
		{
			File file = new File(directory, name + FILE_EXTENSION);

			inputStream = new FileInputStream(file);
			objectInputStream = new ObjectInputStream(inputStream);

			CacheEntry cacheEntry = (CacheEntry) objectInputStream.readObject();

			inputStream.close();
			objectInputStream.close();

			return cacheEntry;
		}
		catch(ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(inputStream != null)
			{
				inputStream.close();
			}
			if(objectInputStream != null)
			{
				objectInputStream.close();
			}
		}
		return null;
	}

	public boolean removeKey(String key)
	{
		File file = new File(directory, key + FILE_EXTENSION);

		if (!file.exists())
			return false;
		return file.delete();
	}

	public void removeAllKeys(List<String> keys)
	{
		if (keys != null)
		{
			for (String key : keys)
			{
				removeKey(key);
			}
		}
	}

	/**
	 * Names include the .sdk extension, so strip it before passing one to removeKey; the list from
	 * Arrays.asList is fixed-size. A missing directory gives an empty list.
	 */
	public List<String> getCachedFiles()
	{
		String[] files;
		if (directory.exists())
			files = directory.list();
		else
			files = new String[0];
		return files == null ? new ArrayList<String>() : Arrays.asList(files);
	}

	/**
	 * Deletes the files and then the directory itself; returns true only when the directory
	 * existed and was removed, so false also covers the case of nothing to clear.
	 */
	public boolean clear()
	{
		boolean wasDeleted = false;

		if(directory.exists())
		{
			File[] files = directory.listFiles();
			for (File file : files)
			{
				file.delete();
			}
		}

		if(directory.exists())
			wasDeleted = directory.delete();

		return wasDeleted;
	}

	/**
	 * Example: timestamp 1000, ttl 500 and now 1500 give 1500 - 1000 = 500 >= 500, so an entry
	 * expires exactly at its ttl; ttl is in milliseconds, like the timestamps.
	 */
	public boolean isExpired(CacheEntry cacheEntry)
	{
		return cacheEntry == null || System.currentTimeMillis() - cacheEntry.getTimestamp() >= cacheEntry.getTtl();
	}

	public static class CacheEntry implements Serializable
	{
		private String serviceId;
		private byte[] data;
		private long timestamp;
		private long ttl;
		private boolean removeAtAppStart;

		public CacheEntry(String serviceId, byte[] data, long ttl, boolean removeAtAppStart)
		{
			this.serviceId = serviceId;
			this.data = data;
			this.timestamp = System.currentTimeMillis();
			this.ttl = ttl;
			this.removeAtAppStart = removeAtAppStart;
		}

		/**
		 * Takes an explicit timestamp, so the caller can set the entry's age; the other
		 * constructor stamps the current time.
		 */
		public CacheEntry(String serviceId, byte[] data, long timestamp, long ttl, boolean removeAtAppStart)
		{
			this.serviceId = serviceId;
			this.data = data;
			this.timestamp = timestamp;
			this.ttl = ttl;
			this.removeAtAppStart = removeAtAppStart;
		}

		public String getServiceId()
		{
			return serviceId;
		}

		public void setServiceId(String serviceId)
		{
			this.serviceId = serviceId;
		}

		public byte[] getData()
		{
			return data;
		}

		public void setData(byte[] data)
		{
			this.data = data;
		}

		public long getTimestamp()
		{
			return timestamp;
		}

		public void setTimestamp(long timestamp)
		{
			this.timestamp = timestamp;
		}

		public long getTtl()
		{
			return ttl;
		}

		public void setTtl(long ttl)
		{
			this.ttl = ttl;
		}

		public boolean isRemoveAtAppStart()
		{
			return removeAtAppStart;
		}

		public void setRemoveAtAppStart(boolean removeAtAppStart)
		{
			this.removeAtAppStart = removeAtAppStart;
		}
	}
}
