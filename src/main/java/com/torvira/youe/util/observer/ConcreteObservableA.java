/*
 * Holds a list of Observer listeners and a single Observer2. notify passes a value to each
 * listener in the order they were added, and notifyBack passes one to the Observer2 if it is set.
 */
package com.torvira.youe.util.observer;

import java.util.ArrayList;
import java.util.List;

public class ConcreteObservableA implements Observable {
    List<Observer> observers;
    Observer2 observer2;

    @Override
    public void setObserver2(Observer2 observer2) {
        this.observer2 = observer2;
    }

    @Override
    public void addObserver(Observer observer) {

        if (observers == null) {
            observers = new ArrayList<>();
        }

        // Duplicates are kept, so an observer added twice is called twice. Each removeObserver
        // call drops only one entry.
        observers.add(observer);

    }

    @Override
    public void removeObserver(Observer observer) {

        if (observers != null && observers.size() > 0) {

            observers.remove(observer);

        }

    }
    @Override
    public void notify(Object object) {

        if (observers != null && observers.size() > 0) {

            // update must not add or remove observers, or the for-each iterator throws
            // ConcurrentModificationException.
            for (Observer observer : observers) {

                observer.update(object);

            }

        }

    }
    @Override
    public void notifyBack(Object object) {

        if (observer2 == null) {

                 return;

            }
        observer2.updateBack(object);

    }

}
