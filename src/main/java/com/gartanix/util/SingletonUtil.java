/*
 * Hands out one shared instance per Class, created by reflection on first request and cached in a
 * static map keyed by that Class. Both getInstance variants first read the map without locking.
 * They then lock on the map and read again before building, so concurrent first calls for the same
 * class leave at most one stored instance. Creation failures are logged and yield null, and
 * removeInstance drops a cached entry so the next getInstance call builds a fresh object.
 */
package com.gartanix.util;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance per Class in a shared synchronized map. The map is also the lock held while an
 * instance is created (the same lock its own reads and writes take).
 */
public class SingletonUtil {
    private static final String TAG = "SingletonInstance";
    private static volatile Map mHashMap = Collections.synchronizedMap(new HashMap());

    private SingletonUtil() {
    }

    /**
     * Returns the cached instance for clazz, or builds it through the no-argument constructor. If
     * both construction attempts fail, instance stays null and null is put into the map; a null
     * value reads back as absent, so the next call tries again.
     */
    public static <T> T getInstance(Class<T> clazz) {
        Object ins = mHashMap.get(clazz);
        if (ins == null) {
            synchronized (mHashMap) {
                // Read again under the lock: another thread may have created it meanwhile.
                if ((ins = mHashMap.get(clazz)) != null) {
                    return (T) ins;
                }
                T instance = null;
                try {
                    if (ins == null) {
                        // Class.newInstance throws IllegalAccessException when the no-argument
                        // constructor is not accessible from here, for example when it is private,
                        // and that sends control to the fallback below; InstantiationException
                        // (abstract class, interface, no such constructor) is only logged.
                        instance = clazz.newInstance();
                    }
                    Log.i(TAG, "getInstance，单例实例创建成功");
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    Log.e(TAG, "getInstance，单例实例创建失败" + e);
                } catch (IllegalAccessException e) {
                    // No accessible constructor: retry through the declared one
                    try {
                        if (ins == null) {
                            Constructor<T> constructor = clazz.getDeclaredConstructor();
                            // setAccessible(true) lets a private constructor run, which is what
                            // allows classes that hide their constructor to be built here.
                            constructor.setAccessible(true);
                            instance = constructor.newInstance();
                        }
                    } catch (NoSuchMethodException e1) {
                        e1.printStackTrace();
                        Log.e(TAG, "getInstance1，单例实例创建失败" + e);
                    } catch (InvocationTargetException e1) {
                        e1.printStackTrace();
                        Log.e(TAG, "getInstance2，单例实例创建失败" + e);
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                        Log.e(TAG, "getInstance3，单例实例创建失败" + e);
                    } catch (InstantiationException e1) {
                        e1.printStackTrace();
                        Log.e(TAG, "getInstance4，单例实例创建失败" + e);
                    }
                }
                ins = instance;
                mHashMap.put(clazz, ins);
            }
        }

        return (T) ins;
    }

    //带参数
    public static <T, E> T getInstance(Class<T> clazz, Class<E> clazz1, Object... args) {
        Object ins = mHashMap.get(clazz);
        if (null == ins) {
            synchronized (mHashMap) {
                if ((ins = mHashMap.get(clazz)) != null) {
                    return (T) ins;
                }
                T instance = null;
                try {
                    Constructor<T> constructor = clazz.getDeclaredConstructor(clazz1);
                    constructor.setAccessible(true);
                    Class<?>[] parameterTypes = constructor.getParameterTypes();
                    for (Class<?> aClass : parameterTypes) {
                        Log.i(TAG, "getInstance，clazz=" + aClass.getName());
                    }
                    // args must hold exactly one value assignable to clazz1, otherwise newInstance
                    // throws IllegalArgumentException, which none of the catch clauses below
                    // handle.
                    instance = constructor.newInstance(args);

                    ins = instance;
                    // Unlike the no-argument variant, the map is written only on success, so after
                    // a failure nothing is cached and null is returned.
                    mHashMap.put(clazz, ins);
                    Log.i(TAG, "getInstance，单例实例创建成功");
                } catch (InstantiationException ex) {
                    ex.printStackTrace();
                    Log.e(TAG, "getInstance，单例实例创建失败" + ex);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                    Log.e(TAG, "getInstance，单例实例创建失败" + ex);
                } catch (NoSuchMethodException ex) {
                    ex.printStackTrace();
                } catch (InvocationTargetException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return (T) ins;
    }

    /**
     * After removal, the next getInstance call for clazz constructs a new object; references
     * already handed out keep pointing at the old one.
     */
    public static <T> void removeInstance(Class<T> clazz) {
        mHashMap.remove(clazz);
    }
}
