/*
 * A contract for a subject with many Observer listeners and a single Observer2 back-channel.
 */
package com.torvira.youe.util.observer;

public interface Observable {

    void notify(Object object);

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    void setObserver2(Observer2 observer2);

    void notifyBack(Object object);
}
