// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.manager.IUnReadMessageObserver): told the unread message count.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
