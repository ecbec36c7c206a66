package com.torvira.youe.util.observer;

/**
 * Receives values sent through notifyBack, with one receiver held per observable.
 */
public interface Observer2 {
	/**
	 * Called by an Observable's notifyBack method.
	 *
	 * @param key
	 *            the value passed to notifyBack.
	 */
	void updateBack(Object key);

}
