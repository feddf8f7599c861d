package com.polestar.core.base.common;

/**
 * 事件基类，T 为事件携带的数据类型
 */
public class BaseEvent<T> {
}
