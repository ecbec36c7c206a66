package com.torvira.youe.util.observer;

/**
 * Receives every value passed to notify, once for each time it was added.
 */
public interface Observer {
		/**
		 * Called by an Observable's notify method.
		 *
		 * @param object
		 *            the value passed to notify.
		 */
		void update(Object object);

}
