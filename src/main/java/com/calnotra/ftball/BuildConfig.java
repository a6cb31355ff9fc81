package com.calnotra.ftball;

/**
 * 这个类是自动生成的～它包括这样的版本信息： DEBUG.
 * DEBUG 这个常量可以用来禁用调试相关的代码。
 */
public final class BuildConfig {
  public final static boolean DEBUG = true;
}
