/*
 * Each of add, addAll, clear and remove(int) compares the calling thread with the one
 * PhoenixThreadFactory recorded and throws a RuntimeException naming the caller. iterator returns
 * a ThreadCheckingIterator that repeats the check on every step. The debug flag is read on each
 * call, so with no PhoenixCloud instance no checks run and the list acts as a plain ArrayList.
 * Other methods, such as set or remove(Object), are not overridden.
 */
package com.miterix;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/* In debug mode, throws when the list is changed or iterated outside the Phoenix executor thread. */
public class PhoenixList<E> extends ArrayList {
	@Override
	public boolean add(Object element) {
		if (PhoenixCloud.isDebug() && !PhoenixThread.isCurrentThreadInExecutor()) {
			throw new RuntimeException("add called in : " + Thread.currentThread().getName());
		}
		return super.add(element);
	}

	@Override
	public boolean addAll(@NonNull Collection c) {
		if (PhoenixCloud.isDebug() && !PhoenixThread.isCurrentThreadInExecutor()) {
			throw new RuntimeException("addAll called in : " + Thread.currentThread().getName());
		}
		return super.addAll(c);
	}

	@Override
	public void clear() {
		super.clear();
		if (PhoenixCloud.isDebug() && !PhoenixThread.isCurrentThreadInExecutor()) {
			throw new RuntimeException("clear called in : " + Thread.currentThread().getName());
		}
	}

	@Override
	@NonNull
	public Iterator iterator() {
		final Iterator iterator = super.iterator();
		if (PhoenixCloud.isDebug()) {
			// The iterator is bound to the executor thread, not to the thread that created it, so
			// creating one elsewhere only fails on first use.
			return new ThreadCheckingIterator(iterator, PhoenixThread.getCurrentThread());
		} else {
			return iterator;
		}
	}

	@Override
	public Object remove(int index) {
		if (PhoenixCloud.isDebug() && !PhoenixThread.isCurrentThreadInExecutor()) {
			throw new RuntimeException("remove called in : " + Thread.currentThread().getName());
		}

		return super.remove(index);
	}

	/**
	 * Wraps a list iterator and throws on hasNext, next or remove from any thread other than
	 * ownerThread.
	 */
	public final class ThreadCheckingIterator implements Iterator<E> {
		public final Iterator<E> delegate;
		public final Thread ownerThread;

		public ThreadCheckingIterator(Iterator delegate, Thread ownerThread) {
			this.delegate = delegate;
			this.ownerThread = ownerThread;
		}

		@Override
		public final boolean hasNext() {
			Thread thread = Thread.currentThread();
			if (thread != this.ownerThread) {
				throw new RuntimeException("Iterator accessed from the wrong thread " + Thread.currentThread().getName());
			} else {
				return this.delegate.hasNext();
			}
		}

		@Override
		public final E next() {
			Thread thread = Thread.currentThread();
			if (thread != this.ownerThread) {
				throw new RuntimeException("Iterator accessed from the wrong thread " + Thread.currentThread().getName());
			} else {
				return this.delegate.next();
			}
		}

		@Override
		public final void remove() {
			Thread thread = Thread.currentThread();
			if (thread != this.ownerThread) {
				throw new RuntimeException("Iterator accessed from the wrong thread " + Thread.currentThread().getName());
			} else {
				this.delegate.remove();
			}
		}
	}
}
