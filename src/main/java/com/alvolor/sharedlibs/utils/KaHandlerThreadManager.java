/*
 * Keeps one KaHandlerThread per string key in a lazily created shared instance, creating a thread
 * the first time its key is looked up.
 */
package com.alvolor.sharedlibs.utils;

import java.util.HashMap;

public class KaHandlerThreadManager
{
	public static KaHandlerThreadManager instance = null;
	public HashMap<String,KaHandlerThread> threads = new HashMap<>();

	public KaHandlerThreadManager()
	{
		threads = new HashMap<>();
	}


	public static KaHandlerThreadManager getInstance()
	{
		if(KaHandlerThreadManager.instance == null)
		{
			KaHandlerThreadManager.instance = new KaHandlerThreadManager();
		}

		return KaHandlerThreadManager.instance;
	}

	/**
	 * Queued work is removed and the looper quit before the entry goes, so a later getThread with
	 * this key builds a new thread.
	 */
	public void clearThread(String key)
	{
		KaHandlerThread thread = threads.get(key);
		if(thread != null)
		{
			thread.removeCallbacksAndMessages();
			thread.quit();
			threads.remove(key);
		}
	}

	public void clearThreads()
	{
		for(KaHandlerThread thread : threads.values())
		{
			thread.removeCallbacksAndMessages();
			thread.quit();
		}
		threads.clear();
		threads = new HashMap<>();
	}

	public KaHandlerThread getThread(String key)
	{
		KaHandlerThread thread = threads.get(key);
		if(thread == null)
		{
			// The key doubles as the thread name, and the constructor starts the thread at once.
			thread = new KaHandlerThread(key);
			threads.put(key, thread);
		}
		return thread;
	}
}
