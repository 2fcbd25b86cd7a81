/*
 * Carries a visible flag that defaults to false and is set directly.
 */
package com.calvivik.m.customer.event;

/**
 * 控制悬浮按钮隐藏显示
 */
public class EventFloatingActionButton {
   public boolean visible;
}
