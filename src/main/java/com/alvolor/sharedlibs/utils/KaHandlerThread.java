/*
 * Runs Runnables one at a time on its own looper thread, which the constructor starts. The Handler
 * is built lazily, under the object lock, on the first scheduling call; immediate tasks arrive
 * through handleMessage, while delayed ones run as handler callbacks.
 */
package com.alvolor.sharedlibs.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class KaHandlerThread extends HandlerThread implements Handler.Callback
{
	/**
	 * Created and started when the class is first loaded.
	 */
	public static final KaHandlerThread DEFAULT_THREAD = new KaHandlerThread("DefaultThread");


	protected Handler mHandler;

	public static KaHandlerThread getDefaultThread()
	{
		return DEFAULT_THREAD;
	}

	public KaHandlerThread(String name)
	{
		super(name);
		start();
	}

	public synchronized void doRunnable(Runnable runnable)
	{
		if(mHandler == null)
			mHandler = new Handler(getLooper(), this);

		Message msg = mHandler.obtainMessage(0, runnable);
		mHandler.sendMessage(msg);
	}

    public synchronized void doRunnableDelayed(Runnable runnable, long delayInMilliseconds)
    {
        if(mHandler == null)
            mHandler = new Handler(getLooper(), this);

		mHandler.postDelayed(runnable, delayInMilliseconds);
    }

	/**
	 * Only messages sent by doRunnable reach here; their obj must be a Runnable, and returning
	 * true marks them handled.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		((Runnable)msg.obj).run();
		return true;
	}

	public synchronized void removeCallbacksAndMessages()
	{
		if(mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
	}
}
