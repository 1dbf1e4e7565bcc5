package com.norbelix.app.library.event;

/**
 * 事件通用类，因为明确某个事件触发的回调
 */
public class EmptyEvent {

}
