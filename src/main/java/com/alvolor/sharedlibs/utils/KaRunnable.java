/*
 * Wraps a Runnable so that an optional listener's onFinish runs right after it returns, on the
 * same thread; if the wrapped run throws, onFinish is skipped.
 */
package com.alvolor.sharedlibs.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KaRunnable implements Runnable
{
	public final Runnable runnable;
	@Nullable
	public final KaRunnableListener listener;

	public KaRunnable(@NonNull final Runnable runnable, @Nullable final KaRunnableListener listener)
	{
		this.runnable = runnable;
		this.listener = listener;
	}

	@Override
	public void run()
	{
		runnable.run();
		if(listener != null){listener.onFinish();}
	}

	public interface KaRunnableListener
	{
		void onFinish();
	}
}
